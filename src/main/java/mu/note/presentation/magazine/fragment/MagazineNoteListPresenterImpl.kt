/*
 * Drives a magazine's note list screen: it loads paged magazine sections through NoteClient on the
 * main coroutine dispatcher and feeds them into the view model's adapter. It also turns the list's
 * item callbacks into navigation, sharing, tracking and like or unlike requests. The state shared
 * across calls is the current and next page plus the filter fields (magazine, hashtagId, menuId,
 * yearMonth), which fetchNoteList reads on each call. Page 1 resets and refreshes the list, and
 * later pages append to it. Work that finishes asynchronously checks fragment.isAdded again before
 * touching the view.
 */
package mu.note.presentation.magazine.fragment

import android.content.Intent
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.noteList.CreatorNoteListAdapter
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineSection
import mu.note.model.magazine.MagazineSectionResponse
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.net.NoteClient
import mu.note.notification.GlobalRelay
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.LayoutRepository
import mu.note.repository.LayoutRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.ActedArea
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.MailConfirmingExecutor
import mu.note.util.NoteEditorOpener
import mu.note.util.ReactionPopupExecutor
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor

/**
 * Implements both adapter callback interfaces itself, so the list's item events land here; each
 * handler casts view back to the fragment to reach its context, activity and dialogs.
 */
class MagazineNoteListPresenterImpl(
    view: MagazineNoteListFragment,
    val viewModel: MagazineNoteListViewModel,
    notesRepository: NotesRepositoryImpl,
    layoutRepository: LayoutRepositoryImpl,
) : MagazineNoteListPresenter, NoteListAdapter.NoteListAdapterCallback, NoteListAdapter.CreatorNoteListAdapterCallback {

    /**
     * The constructor only accepts a MagazineNoteListFragment and this val is never reassigned, so
     * every cast of view back to that type in this class succeeds.
     */
    val view: MagazineNoteListView = view

    val notesRepository: NotesRepository = notesRepository

    /**
     * Holds the LayoutRepositoryImpl given to the constructor; fetchNoteList casts it back to read
     * its context for the network client.
     */
    val layoutRepository: LayoutRepository = layoutRepository

    /**
     * Supplies the magazine key; while it is null fetchNoteList sends no request.
     */
    var magazine: Magazine? = null

    /**
     * Optional filters: a null or empty yearMonth, a hashtagId of -1 and a menuId of -1 each mean
     * unset, and fetchNoteList turns them into nulls before choosing a request.
     */
    var yearMonth: String? = null

    var hashtagId: Long = -1

    var menuId = -1

    var eventTracker: EventTracker? = null

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Its name is the area string passed to every tracking call here.
     */
    val actedArea = ActedArea.UserMagazine

    /**
     * page is the page most recently requested; nextPage and hasNextPage are set only after a
     * non-empty load, from the section's isLastPage flag.
     */
    var page = 0

    var nextPage = 0

    var hasNextPage = false

    override fun onUserClicked(user: User) {
        val fragment = view as MagazineNoteListFragment
        val context = fragment.context ?: return

        // Opens the creator screen with a referrer built from the magazine the fragment currently
        // holds; nothing happens once the fragment has no context.
        val intent = CreatorActivity.createIntent(context, Referrer.fromMagazine(fragment.magazineLiveData.value), user)
        fragment.startActivity(intent)
    }

    override fun onNoteClicked(note: Note) {
    }

    override fun onNoteLikeToggled(note: Note) {
        val fragment = view as MagazineNoteListFragment
        // A user with an unconfirmed email gets the mail confirmation request dialog, if an
        // activity is attached, and the editor is not opened; anyone else goes straight to the
        // editor for the note.
        if (AccountService.isEmailUnconfirmed()) {
            if (AccountService.isEmailUnconfirmed()) {
                fragment.activity
                    ?.let {
                        MailConfirmingExecutor.execute(it, it.supportFragmentManager, MailConfirmingType.Request)
                    }
            }
            return
        }

        NoteEditorOpener.openEditorFromFragment(fragment, note)
    }

    override fun onNoteEdited(note: Note) {}

    override fun onNoteDeleted(note: Note) {}

    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) {
        val fragment = view as MagazineNoteListFragment
        // Skipped when the fragment has no activity; otherwise the reaction popup is prepared for
        // the note before it is shared to the chosen provider, recorded as coming from the
        // timeline.
        fragment.activity?.let {
            SharableReactionPopupExecutor.prepare(note)
            SharableContentExecutor.shareToProvider(
                it,
                note,
                provider,
                ShareHistoryConstants.ShareFrom.TIMELINE,
            )
        }
    }

    override fun onNoteReactionChanged(note: Note, position: Int) {
        val actedArea = actedArea
        // Records the tap and its list position under the magazine area, then opens the note's
        // detail screen keyed by note.key.
        eventTracker?.trackTapNote(actedArea.name, note)
        eventTracker?.trackTapNotePosition(note, position, actedArea.name)
        val fragment = view as MagazineNoteListFragment
        fragment.context?.let { context ->
            val intent = NoteDetailActivity.createIntent(
                context,
                note.key,
                null,
                Referrer.fromMagazine(fragment.magazineLiveData.value)
            )
            fragment.startActivity(intent)
        }
    }

    override fun onNoteCommented(note: Note) {
        val fragment = view as MagazineNoteListFragment
        val context = fragment.context ?: return

        // Opens the violation report screen for this note, as NOTE content reported from the note
        // detail source.
        val intent = ViolationReportActivity.createIntent(
            context,
            note.key,
            ViolationReportContent.NOTE,
            ViolationReportSource.NOTE_DETAIL
        )
        fragment.startActivity(intent)
    }

    override fun onNotePinned(note: Note) {}

    override fun onNoteHidden(note: Note) {}

    override fun onNotePublished(note: Note) {}

    override fun onNoteArchived(note: Note) {}

    override fun onNoteMenuClicked(view: View, note: Note) {
        // like note
        val isLiked: Boolean = !note.isLiked

        val actedArea = actedArea
        // Tracking runs before the login check, so taps by logged-out users are recorded too
        // before the login dialog appears.
        if (isLiked) {
            eventTracker?.trackTapLike(actedArea.name, note)
        } else {
            eventTracker?.trackTapUnlike(actedArea.name, note)
        }

        if (!AccountService.isLoggedIn()) {
            (this.view as MagazineNoteListFragment).showLoginDialog(note)
            return
        }

        // Runs with the request's outcome and changes the note only on success while the fragment
        // is still added; inside, view is the clicked View parameter, so the fragment is reached
        // through this.view.
        val callback: (Boolean, Throwable?) -> Unit = { isSuccess: Boolean, error: Throwable? ->
            if ((this.view as MagazineNoteListFragment).isAdded) {
                if (isSuccess) {
                    note.isLiked = isLiked

                    // An unlike never drives the count below zero: a count of 0 becomes -1 and is
                    // clamped back to 0.
                    note.likeCount = if (isLiked) {
                        note.likeCount + 1
                    } else {
                        val newCount = note.likeCount - 1
                        if (newCount < 0) 0 else newCount
                    }

                    if (isLiked) {
                        // Likes and unlikes go out on different relays, both tagged as coming from
                        // the app; only a like shows the reaction popup anchored to the clicked
                        // view.
                        GlobalRelay.relay4.accept(Pair(note, GlobalRelay.NotifyFrom.APP))

                        ReactionPopupExecutor.showLikeReaction(view, note)

                    } else {
                        GlobalRelay.relay5.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                    }
                } else {
                    (this.view as MagazineNoteListFragment).showError(error)
                }
            }
        }

        val key = note.key

        if (isLiked) {
            // Each request runs in a new main-dispatcher scope and is handed the presenter, the
            // note key and the callback above.
            CoroutineScope(Dispatchers.Main).launch(block = MagazineNoteListPresenterImplLikeNoteClosure(this, key, callback))
        } else {
            CoroutineScope(Dispatchers.Main).launch(block = MagazineNoteListPresenterImplUnlikeNoteClosure(this, key, callback))
        }
    }

    override fun onNoteRemoved(note: Note) {

        eventTracker?.trackTapAddMagazine(note, AccountService.getCurrentUser())
        val fragment = view as MagazineNoteListFragment
        // The tap is tracked whatever follows. A missing URL name sends the user to register a
        // note ID first, then a logged-out user gets the login dialog, and only then does the
        // article magazine list open for the note in ADDITIONAL mode.
        if (AccountService.isUrlNameMissing()) {
            fragment.context?.let {
                val intent: Intent = NoteIdRegisterActivity.createIntent(it)
                fragment.startActivity(intent)
            }
        } else if (!AccountService.isLoggedIn()) {
            fragment.showLoginDialog(note)
        } else {
            fragment.context?.let {
                val intent: Intent = ArticleMagazineListActivity.createIntent(it, note, ArticleMagazineListMode.ADDITIONAL)
                fragment.startActivity(intent)
            }
        }
    }

    override fun onNoteReported(note: Note) {}

    fun fetchNoteList(page: Int) {
        val fragment = view as MagazineNoteListFragment
        if (fragment.isAdded == false) {
            return
        }

        this.page = page
        // Page 1 is a refresh that resets the fragment's builder and turns on the refresh
        // indicator; every page hides the empty and list-end views until the response arrives.
        if (page == 1) {
            fragment.builder.reset()
            viewModel.refreshing.value = true
        }
        viewModel.emptyVisible.value = false
        viewModel.listEndVisible.value = false

        // Local copies shadow the fields, with sentinels turned to null; for example, menuId 3
        // with hashtagId -1 gives a null hashtagId and a menuId of 3.
        val hashtagId = if (hashtagId != -1L) hashtagId else null
        val menuId = if (menuId != -1) menuId else null
        val yearMonth = if (yearMonth.isNullOrEmpty()) null else yearMonth
        val key = magazine?.key ?: return

        val callback: (MagazineSection?, Throwable?) -> Unit = callback@{ section: MagazineSection?, error: Throwable? ->
            if (fragment.isAdded == false) {
                return@callback
            }

            val section = section
            if (section != null) {
                // A section without a content list returns with no view-model change.
                val list = section.contentList ?: return@callback

                viewModel.emptyVisible.value = false
                // An empty first page stops the refresh, refreshes and then hides the adapter
                // header, and shows the list-end view; an empty later page goes down the append
                // branch instead.
                if (this.page == 1 && list.isEmpty()) {
                    viewModel.refreshing.value = false

                    when (val adapter = viewModel.adapter.value) {
                        is CreatorNoteListAdapter -> {
                            adapter.refreshHeader()
                        }
                    }
                    when (val adapter = viewModel.adapter.value) {
                        is CreatorNoteListAdapter -> {
                            adapter.hasHeader = false
                            adapter.notifyItemChanged(0)
                        }
                    }
                    viewModel.listEndVisible.value = true

                } else {
                    viewModel.listEndVisible.value = false
                    if (this.page == 1) {
                        // refresh
                        viewModel.refreshing.value = false
                        when (val adapter = viewModel.adapter.value) {
                            is CreatorNoteListAdapter -> {
                                adapter.refreshHeader()
                            }
                        }
                        // The pinned header is recomputed only when the filter fields are unset;
                        // it shows when at least one loaded note has isPinnedInMagazine true, and
                        // a null flag counts as not pinned.
                        if (this.hashtagId == -1L && this.menuId == -1 && this.yearMonth == null) {
                            val pinnedList: List<Note> = list.filter { it.isPinnedInMagazine ?: false }
                            val hasPinned = pinnedList.isNotEmpty()
                            when (val adapter = viewModel.adapter.value) {
                                is CreatorNoteListAdapter -> {
                                    adapter.hasHeader = hasPinned
                                    adapter.notifyItemChanged(0)
                                }
                            }
                        }
                        when (val adapter = viewModel.adapter.value) {
                            is CreatorNoteListAdapter -> {
                                adapter.addAll(list)
                            }
                        }
                    } else {
                        // Later pages are appended, and then the loading footer is removed.
                        when (val adapter = viewModel.adapter.value) {
                            is CreatorNoteListAdapter -> {
                                adapter.addAll(list)
                            }
                        }
                        when (val adapter = viewModel.adapter.value) {
                            is CreatorNoteListAdapter -> {
                                adapter.hideLoading()
                            }
                        }
                    }
                    // nextPage advances only when more pages exist: page 2 that is not the last
                    // gives nextPage 3, while a last page leaves nextPage at its previous value.
                    hasNextPage = !section.isLastPage
                    if (hasNextPage) {
                        nextPage = this.page + 1
                    }
                }
            } else {
                // On page 1 the empty view appears only if an adapter exists and holds no items,
                // and the refresh stops; on later pages only the loading footer is hidden.
                if (this.page == 1) {
                    val adapter = viewModel.adapter.value
                    if (adapter != null && adapter.items.isEmpty()) {
                        viewModel.emptyVisible.value = true
                    }
                    viewModel.refreshing.value = false
                } else {
                    when (val adapter = viewModel.adapter.value) {
                        is CreatorNoteListAdapter -> {
                            adapter.hideLoading()
                        }
                    }
                }
                // Receives the error from the failed request, or null when the response arrived
                // with no data or no section.
                fragment.showError(error)
            }
        }


        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The filter precedence is hashtag, then menu, then yearMonth, so at most one
                // filter is sent; the cast succeeds because the constructor only takes a
                // LayoutRepositoryImpl.
                val section: MagazineSectionResponse? = NoteClient.builder((layoutRepository as LayoutRepositoryImpl).context).run {
                    when {
                        hashtagId != null -> fetchMagazineSection(key, page, hashtagId)
                        menuId != null -> fetchMagazineSection(key, page, menuId)
                        yearMonth != null -> fetchMagazineSection(key, page, yearMonth)
                        else -> fetchMagazineSection(key, page)
                    }
                }.data
                callback(section?.section, null)
            } catch (e: Throwable) {
                // Any Throwable from the request reaches the callback with a null section, so the
                // error branch handles it.
                callback(null, e)
            }
        }
    }
}
