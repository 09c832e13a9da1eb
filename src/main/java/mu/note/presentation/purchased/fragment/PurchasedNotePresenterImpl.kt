/*
 * Drives a paged list of purchased notes. fetchPurchasedList loads one page on the main
 * dispatcher. Its local callback then updates the view model's refreshing, empty and end flags and
 * the note adapter, and records hasMore and nextPage so loadNextPage can ask for the following
 * page. Page 1 resets endless scroll and replaces the adapter contents, while later pages append
 * and hide the loading row. The other overrides turn list taps into tracking events and screen
 * launches, sending logged-out users to the register screen.
 */
package mu.note.presentation.purchased.fragment

import android.view.View

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.R
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.extension.extractErrorMessage
import mu.note.model.creator.User
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.model.note.NoteListResponse
import mu.note.net.ApiResponseException
import mu.note.net.NoteClient
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PurchaseRepository
import mu.note.repository.PurchaseRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor
import mu.note.util.SnackBarExecutor

class PurchasedNotePresenterImpl(
    view: PurchasedNoteFragment,
    val viewModel: PurchasedNoteViewModel,
    purchaseRepository: PurchaseRepositoryImpl,
    notesRepository: NotesRepositoryImpl,
    val messageGenerator: MessageGenerator
) : PurchasedNotePresenter {

    /**
     * Collaborators arrive as concrete types but are stored under interface types, so methods
     * below cast back to the fragment, PurchaseRepositoryImpl or NotesRepositoryImpl to reach
     * their extra members.
     */
    val view: PurchasedNoteView = view
    val purchaseRepository: PurchaseRepository = purchaseRepository
    val notesRepository: NotesRepository = notesRepository
    val disposables = CompositeDisposable()
    /**
     * Nullable, so every tracking call below is skipped while it is unset.
     */
    var eventTracker: EventTracker? = null
    /**
     * Advanced only when a loaded page reports more pages, and read by loadNextPage.
     */
    var nextPage: Int = 0
    /**
     * Starts false, so loadNextPage does nothing until a fetched page says it is not the last.
     */
    var hasMore: Boolean = false

    // ---------
    // Internal
    // ---------
    fun fetchPurchasedList(page: Int) {
        // Page 1 is a full reload. The refreshing flag is set only when not already true, so an
        // ongoing refresh is not re-emitted.
        if (page == 1) {
            viewModel.endlessScrollBuilder.value?.reset()
            if (viewModel.refreshing.value != true) {
                viewModel.refreshing.value = true
            }
        }
        // Cleared before the request so stale empty or end states are not shown while loading.
        viewModel.empty.value = false
        viewModel.isEndReached.value = false
        // This scope is not tied to the fragment's lifecycle, which is why the callback first
        // checks that the fragment is still attached.
        CoroutineScope(Dispatchers.Main).launch {

            // Gets either a response (success) or a throwable (failure) from the try/catch below;
            // a null result is treated as failure.
            fun callback(result: NoteListResponse?, throwable: Throwable?) {
                if (!(view as PurchasedNoteFragment).isAttached()) return

                // On a failed first page, the empty state is shown only when there is no adapter
                // or it holds no items, so a failed refresh keeps notes already on screen. Later
                // pages just hide the loading footer.
                if (result == null) {
                    if (page == 1) {
                        if (viewModel.noteListAdapter.value != null) {
                            (viewModel.noteListAdapter.value as? NoteListAdapter)?.let {
                                if (it.items.isEmpty()) {
                                    viewModel.empty.value = true
                                }
                            }
                        } else {
                            viewModel.empty.value = true
                        }
                        viewModel.refreshing.value = false
                    } else {
                        (viewModel.noteListAdapter.value as? NoteListAdapter)?.hideLoading()
                    }
                    // A server message from ApiResponseException wins; any other throwable falls
                    // back to the generic string, and no snack bar appears without a context.
                    val errorMessage = (throwable as? ApiResponseException)?.extractErrorMessage()
                    (view as PurchasedNoteFragment).context?.let {
                        SnackBarExecutor.show(
                            it, errorMessage
                                ?: it.getString(R.string.BaseNoteListActivity_error_list_fetch)
                        )
                    }
                    return
                }

                // A null list counts as empty, and a null isLastPage counts as not last.
                val notes = result.noteList ?: emptyList()
                val isLastPage = result.isLastPage == true

                viewModel.empty.value = false
                viewModel.isEndReached.value = false
                // An empty first page clears the adapter and marks the end reached, leaving
                // hasMore and nextPage as they were.
                if (page == 1 && notes.isEmpty()) {
                    viewModel.refreshing.value = false
                    if (viewModel.noteListAdapter.value != null) {
                        (viewModel.noteListAdapter.value as? NoteListAdapter)?.clear()
                    }
                    viewModel.isEndReached.value = true
                } else {
                    // A first page with notes replaces the adapter contents; later pages append,
                    // then hide the loading row that loadNextPage showed.
                    if (page == 1) {
                        viewModel.refreshing.value = false
                        if (viewModel.noteListAdapter.value != null) {
                            (viewModel.noteListAdapter.value as? NoteListAdapter)?.clear()
                        }
                        if (viewModel.noteListAdapter.value != null) {
                            (viewModel.noteListAdapter.value as? NoteListAdapter)?.addAll(notes)
                        }
                    } else {
                        if (viewModel.noteListAdapter.value != null) {
                            (viewModel.noteListAdapter.value as? NoteListAdapter)?.addAll(notes)
                        }
                        (viewModel.noteListAdapter.value as? NoteListAdapter)?.hideLoading()
                    }
                    // Example: page 2 with isLastPage false gives hasMore true and nextPage 3.
                    // With isLastPage true, hasMore becomes false, nextPage stays 2, and
                    // loadNextPage stops.
                    hasMore = !isLastPage
                    if (hasMore) {
                        nextPage = page + 1
                    }
                }
            }

            try {
                // Because callback runs inside the try, an exception thrown while applying a
                // successful result is routed to the failure path as well.
                val res = NoteClient.builder((purchaseRepository as PurchaseRepositoryImpl).context).fetchPurchasedNotes(page)
                callback(res.data, null)
            } catch (e: Throwable) {
                callback(null, e)
            }
        }
    }

    // ---------------------------
    // User actions from list UI
    // ---------------------------
    override fun onNoteShown(note: Note) {}

    /**
     * The tap is tracked only when a list type is set; a missing referrer is passed on as "".
     */
    override fun openNoteDetail(note: Note, position: Int) {
        viewModel.noteListType.value?.let { listType ->
            eventTracker?.trackTapNote(listType.actedArea().name, note)
        }
        val key = note.key
        val referrer = viewModel.referrer.value ?: ""
        (view as PurchasedNoteFragment).activity?.let {
            it.startActivity(NoteDetailActivity.createIntent(it, key, null, referrer))
        }
    }

    override fun openCreatorProfile(user: User) {
        val referrer = viewModel.referrer.value ?: ""
        (view as PurchasedNoteFragment).context?.let {
            it.startActivity(CreatorActivity.createIntent(it, referrer, user = user))
        }
    }

    /**
     * The reaction popup is prepared even when the fragment has no activity to share from.
     */
    override fun shareNote(note: Note, shareTo: ShareHistoryConstants.Provider) {
        SharableReactionPopupExecutor.prepare(note)
        (view as PurchasedNoteFragment).activity?.let {
            SharableContentExecutor.shareToProvider(
                it,
                note,
                shareTo,
                ShareHistoryConstants.ShareFrom.TIMELINE
            )
        }
    }

    /**
     * Tracking happens before any check. A missing URL name is handled before login status, and
     * only a logged-in user with a URL name reaches the magazine list.
     */
    override fun addNoteToMagazine(note: Note) {
        // Analytics
        eventTracker?.trackTapAddMagazine(note, AccountService.getCurrentUser())
        if (AccountService.isUrlNameMissing()) {
            (view as PurchasedNoteFragment).context?.let {
                it.startActivity(
                    NoteIdRegisterActivity.createIntent(
                        it
                    )
                )
            }
            return
        }
        if (!AccountService.isLoggedIn()) {
            (view as PurchasedNoteFragment).showRegisterScreen(RegisterFromType.ARTICLE, note.key)
            return
        }

        (view as PurchasedNoteFragment).context?.let {
            it.startActivity(
                ArticleMagazineListActivity.createIntent(
                    it,
                    note,
                    ArticleMagazineListMode.ADDITIONAL
                )
            )
        }
    }

    /**
     * Both guards must pass before the loading row is shown; the fetch callback hides it again.
     */
    override fun loadNextPage() {
        if (!hasMore) return
        if (!(view as PurchasedNoteFragment).isAttached()) return
        (viewModel.noteListAdapter.value as? NoteListAdapter)?.showLoading()
        fetchPurchasedList(nextPage)
    }

    /**
     * Does nothing without a list type. The direction comes from the note's current isLiked, and
     * it is tracked even for logged-out users.
     */
    override fun toggleLike(view: View, note: Note) {
        val listType = viewModel.noteListType.value ?: return
        val willLike = !note.isLiked
        if (willLike) {
            eventTracker?.trackTapLike(listType.actedArea().name, note)
        } else {
            eventTracker?.trackTapUnlike(listType.actedArea().name, note)
        }
        if (!AccountService.isLoggedIn()) {
            (this.view as PurchasedNoteFragment).showRegisterScreen(RegisterFromType.ARTICLE, note.key)
            return
        }
        // The parameter view shadows the presenter's view field, which is why the login branch
        // uses this.view.
        val callback = PurchasedNotePresenterImplOnNoteLikeChangeSelectedCallbackClosure(note, willLike, view, this)
        // Like counts as success when the response has data, unlike when the response is
        // successful; any exception reports false with the throwable.
        if (willLike) {
            val key = note.key
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val res = (notesRepository as NotesRepositoryImpl).like(key)
                    callback(res.data != null, null)
                } catch (e: Throwable) {
                    callback(false, e)
                }
            }
        } else {
            val key = note.key
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val res = (notesRepository as NotesRepositoryImpl).unlike(key)
                    callback(res.isSuccessful, null)
                } catch (e: Throwable) {
                    callback(false, e)
                }
            }
        }
    }

    /**
     * These list events, like onNoteShown, have no effect on this screen.
     */
    override fun onNoteDismissed(note: Note) {}

    override fun onNoteReserved(note: Note) {}

    override fun onNoteIgnored(note: Note) {}
}
