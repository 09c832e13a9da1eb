/*
 * Presents the user's own note list: it loads pages through coroutine closures, reloads or prunes
 * rows when global note events arrive, and handles per-note menu actions. init must run first,
 * because it sets the tracker, subscribes to the relays and loads page one. startRefresh and
 * onLoadMore share the page counter, which holds the next page to request. The draft preview,
 * duplicate, delete and revert actions check their input, then either launch work on the main
 * dispatcher or open a confirmation dialog, and report failures through the view as messages.
 */
package mu.note.presentation.ownNote.fragment

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle

import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.NoteApp
import mu.note.R
import mu.note.extension.isEmailActivation
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.model.note.Note
import mu.note.model.ownNote.OwnNoteType
import mu.note.notification.GlobalRelay
import mu.note.net.ApiResponseException
import mu.note.presentation.ownNote.OwnNoteListViewModel
import mu.note.repository.MembershipRepository
import mu.note.repository.MembershipRepositoryImpl
import mu.note.repository.NoteListRepository
import mu.note.repository.NoteListRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.NoteUrlService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.ClipboardExecutor
import mu.note.util.MessageGenerator

import timber.log.Timber

class OwnNoteContentListPresenterImpl(
        view: OwnNoteContentListFragment,
        val viewModel: OwnNoteContentListViewModel,
        val stateViewModel: OwnNoteListViewModel,
        notesRepository: NotesRepositoryImpl,
        noteListRepository: NoteListRepositoryImpl,
        membershipRepository: MembershipRepositoryImpl,
        val messageGenerator: MessageGenerator
) : OwnNoteContentListPresenter {
    val view: OwnNoteContentListView = view
    val notesRepository: NotesRepository = notesRepository
    val noteListRepository: NoteListRepository = noteListRepository
    val membershipRepository: MembershipRepository = membershipRepository
    /**
     * Set by init; reading it before init has run throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker
    /**
     * onLoadMore ignores every scroll-end event while this is false.
     */
    var canLoadMore = false
    val disposables = CompositeDisposable()
    /**
     * Used only in startRefresh to parse the selected year-month string; a string in another form
     * fails to parse and the month becomes null.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    /** 次に取得するページ番号 */
    var page = 1

    // Reloads when notes are posted or edited elsewhere, and drops deleted ones.
    fun init(tracker: EventTracker) {
        eventTracker = tracker
        // Each subscription goes into disposables, and an event that is not a Note reaches its
        // closure as null.
        disposables.add(GlobalRelay.notePosted.subscribe { OwnNoteContentListPresenterImplInitClosure3(this).invoke(it as? Note) })
        disposables.add(GlobalRelay.noteEdited.subscribe { OwnNoteContentListPresenterImplInitClosure4(this).invoke(it as? Note) })
        disposables.add(GlobalRelay.noteRelay.subscribe { OwnNoteContentListPresenterImplInitClosure5(this).invoke(it as? Note) })
        // The first page loads only after all three relays are subscribed.
        startRefresh(1)
    }

    /**
     * ノートのメンバーシップ権限情報を取得する。
     * @param callback 権限情報を受け取ったあとに呼ばれるコールバック
     * @param noteKey 権限情報を取得するノートのキー
     */
    fun fetchMembershipPermission(callback: (MembershipPermissionsResponse?) -> Unit, noteKey: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // 権限情報を取得
                val apiResult = membershipRepository.getMembershipPermissions(noteKey)
                // Only the first permission entry is used; a null or empty list gives null.
                val permission = apiResult.data?.firstOrNull()
                // 画面が終了していない場合のみ結果を返す
                val activity = (view as OwnNoteContentListFragment).activity
                // A result is dropped if the host activity is gone or finishing, but the catch
                // below still calls back with null on failure.
                if (activity != null && !activity.isFinishing) {
                    callback(permission)
                }
            } catch (error: Throwable) {
                Timber.e(error)
                callback(null)
            }
        }
    }
    fun onDraftPreviewLinkSelected(note: Note) {
        val noteKey = note.key
        if (noteKey.isEmpty()) {
            view.showMessage(
                messageGenerator.formatResource(R.string.draft_preview_link_fetch_failed)
            )
            return
        }

        // Errors take priority over the token: an email activation error opens its dialog, and any
        // other error shows the text from describeError, or nothing if that is null.
        fun handleResult(token: String?, error: Throwable?) {
            if (error != null) {
                if (error is ApiResponseException && error.isEmailActivation()) {
                    view.showEmailActivationDialog()
                    return
                }
                val message = messageGenerator.describeError(error) ?: return
                view.showMessage(message)
                return
            }

            // A call that succeeds but carries no token still shows the fetch-failed message.
            if (token == null) {
                view.showMessage(
                    messageGenerator.formatResource(R.string.draft_preview_link_fetch_failed)
                )
                return
            }

            // The URL is copied only while the fragment still has a context.
            val url = NoteUrlService.createDraftPreviewUrl(noteKey, token)
            (view as OwnNoteContentListFragment).context?.let { context ->
                ClipboardExecutor.copy(context, url)
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            val apiResult = try {
                notesRepository.createDraftPreviewToken(noteKey)
            } catch (error: Throwable) {
                handleResult(null, error)
                return@launch
            }

            // Exceptions thrown while the token is handled, for example during URL building or
            // copying, go back through handleResult as errors.
            try {
                handleResult(apiResult.data?.previewAccessToken, null)
            } catch (error: Throwable) {
                handleResult(null, error)
            }
        }
    }
    fun onDraftPreviewOpenSelected(note: Note) {
        val noteKey = note.key
        if (noteKey.isEmpty()) {
            view.showMessage(
                messageGenerator.formatResource(R.string.draft_preview_link_fetch_failed)
            )
            return
        }

        // The coroutine below hands this callback either the token with a null error, or null with
        // the error.
        val callback = OwnNoteContentListPresenterImplOnDraftPreviewOpenSelectedClosure(this, noteKey)

        CoroutineScope(Dispatchers.Main).launch {
            val apiResult = try {
                notesRepository.createDraftPreviewToken(noteKey)
            } catch (error: Throwable) {
                callback(null, error)
                return@launch
            }

            try {
                callback(apiResult.data?.previewAccessToken, null)
            } catch (error: Throwable) {
                callback(null, error)
            }
        }
    }
    fun onNoteDeleteSelected(note: Note) {
        // A note without an id is ignored, and no dialog is shown.
        note.id?.let { noteId ->
            val title = note.shortTitle(NoteApp.getApplicationInstance())
            val callback = OwnNoteContentListPresenterImplOnNoteDeleteSelectedClosure(this, noteId, note)
            val fragment = view as OwnNoteContentListFragment
            // The confirm dialog opens only while the fragment is at least started and has a
            // context; otherwise the tap does nothing.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                fragment.context?.let { context ->
                    AlertDialogExecutor.showConfirmDialog(
                        context, true,
                        String.format(
                            fragment.getString(R.string.note_delete_confirm_title),
                            title
                        ),
                        fragment.getString(R.string.note_delete_confirm_message),
                        R.string.delete, R.string.cancel,
                        OwnNoteContentListFragmentShowNoteDeleteConfirmClosure(callback)
                    )
                }
            }
        }
    }
    fun onNoteDuplicateSelected(note: Note) {
        CoroutineScope(Dispatchers.Main).launch(
            block = OwnNoteContentListPresenterImplOnNoteDuplicateSelectedClosure(this, note)
        )
    }
    fun onNoteRevertToDraftSelected(note: Note) {
        // A null flag is treated like false and shows the message.
        if (note.enableBackToDraft != true) {
            view.showMessage(
                messageGenerator.formatResource(R.string.note_revert_to_draft_free_only_message)
            )
            return
        }

        val callback = OwnNoteContentListPresenterImplOnNoteRevertToDraftSelectedClosure(this, note)
        val fragment = view as OwnNoteContentListFragment
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.context?.let { context ->
                AlertDialog.Builder(context, R.style.Theme_App_MaterialDialogAlert).apply {
                    setMessage(R.string.OwnNoteListFragment_revert_confirm_message)
                    // Confirming passes true to the revert callback, and cancel only closes the
                    // dialog.
                    setPositiveButton(R.string.revert) { _, _ -> callback(true) }
                    setNegativeButton(R.string.cancel, null)
                }.show()
            }
        }
    }

    /**
     * リフレッシュ
     * @param page 取得を開始するページ数
     */
    fun startRefresh(page: Int) {
        // page holds the page after the one being requested: startRefresh(1) leaves it at 2, so
        // the next onLoadMore requests page 2 and moves it to 3.
        this.page = page.inc()
        // Only a first-page load resets the loading state and shows the refresh indicator; later
        // pages leave both alone.
        if (page == 1) {
            viewModel.loadingBuilder.value?.reset()
            viewModel.isRefreshing.value = true
        }
        viewModel.run {
            // The empty state is hidden before every load, whatever the page.
            isEmpty.value = false
            isEmptyVisible.value = false
        }
        val yearAndMonthInString = stateViewModel.selectedYearMonth.value
        // An unset, empty or unparsable month gives null, and that null is passed on to the load
        // closure.
        val yearAndMonth = if (yearAndMonthInString.isNullOrEmpty().not()) {
            try {
                dateFormat.parse(yearAndMonthInString!!)
            } catch (exception: ParseException) {
                Timber.e(exception)
                null
            }
        } else {
            null
        }
        // With no type chosen, the request falls back to NOTE_ALL.
        val ownerLabel = viewModel.ownNoteType.value ?: OwnNoteType.NOTE_ALL
        CoroutineScope(Dispatchers.Main).launch(
            block = OwnNoteContentListPresenterImplStartRefreshClosure(this, ownerLabel, yearAndMonth, page)
        )
    }

    override fun onLoadMore() {
        // More is loaded only while canLoadMore is true and the fragment is still added; the
        // adapter shows loading before the request starts.
        if (canLoadMore && (view as OwnNoteContentListFragment).isAdded) {
            viewModel.adapter.value?.showLoading()
            startRefresh(page)
        }
    }
}
