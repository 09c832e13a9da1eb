/*
 * Drives a note list screen: it loads notes page by page through NoteListActivity.loadNotes, fills
 * the adapter held in NoteListViewModel, and routes adapter callbacks to navigation, sharing,
 * tracking and like changes. init must run first. It builds the adapter and the endless-scroll
 * helper, wires pull-to-refresh and retry to reload page 1, subscribes to GlobalRelay so changes
 * made elsewhere reach this list, and starts the first fetch. The page, nextPage and hasMore
 * fields are shared between fetchNotes and the load-more listener, which asks for another page
 * only while hasMore is true.
 */
package mu.note.presentation.noteList

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.notification.GlobalRelay
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator
import mu.note.util.NoteEditorOpener
import mu.note.util.ReactionPopupExecutor
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor
import mu.note.util.SnackBarExecutor

class NoteListPresenterImpl(
    view: NoteListActivity,
    val viewModel: NoteListViewModel,
    notesRepository: NotesRepositoryImpl,
    val messageGenerator: MessageGenerator
) : NoteListPresenter, NoteListAdapter.NoteListAdapterCallback {

    /**
     * Both are stored under interface types, and methods cast them back to NoteListActivity and
     * NotesRepositoryImpl for calls the interfaces lack.
     */
    val view: NoteListView = view
    val notesRepository: NotesRepository = notesRepository

    /**
     * Holds the GlobalRelay subscriptions made in init so they can be disposed together.
     */
    val disposables = CompositeDisposable()

    /**
     * Set in init. Any callback that reads it before init throws, because it is lateinit.
     */
    lateinit var mNoteListType: NoteListType
    /**
     * Page of the latest fetchNotes call. Page 1 means a full reload that replaces the list.
     */
    var page = 0
    /**
     * Page requested by the next load-more. It is updated only while more pages remain; onLoadMore
     * ignores it once hasMore is false.
     */
    var nextPage = 0
    var hasMore = false

    /**
     * Null until init, so tracking calls made before then are skipped.
     */
    var eventTracker: EventTracker? = null

    /**
     * Loads one page and merges it into the adapter. Page 1 replaces the list and drives the
     * refresh spinner, while later pages append and hide the adapter's loading footer.
     */
    fun fetchNotes(page: Int) {
        this.page = page

        if (this.page == 1) {
            viewModel.endlessScrollLoadingBuilder.value?.reset()

            // Writes only when the spinner is not already on, as it is during a swipe refresh.
            if (viewModel.refreshing.value != true) {
                viewModel.refreshing.value = true
            }
        }

        // Both placeholders stay hidden while the request is in flight.
        viewModel.loadingErrorVisibility.value = false
        viewModel.emptyListVisibility.value = false

        (view as NoteListActivity).loadNotes({ notes, isEnd, error ->
            if (error != null) {
                // Reads the field rather than the parameter, so the branch follows the most recent
                // fetchNotes call at the time the callback runs.
                if (this.page == 1) {
                    viewModel.adapter.value?.let {
                        // The error placeholder appears only when nothing is shown. A failed
                        // refresh over existing items keeps them and shows just the snackbar.
                        if (it.items.isEmpty()) {
                            viewModel.loadingErrorVisibility.value = true
                        }
                    }

                    viewModel.refreshing.value = false
                } else {
                    // On a failed later page, the footer is dropped and hasMore and nextPage stay
                    // unchanged, so the next onLoadMore asks for the same page again.
                    viewModel.adapter.value?.hideLoading()
                }

                val message = messageGenerator.getErrorMessage(R.string.BaseNoteListActivity_error_list_fetch, error)
                SnackBarExecutor.show((view as NoteListActivity).getBinding().root, message)
                return@loadNotes
            }

            viewModel.loadingErrorVisibility.value = false

            if (this.page == 1) {
                // An empty or null first page clears the old items and shows the empty view
                // instead of a list.
                if (notes.isNullOrEmpty()) {
                    viewModel.refreshing.value = false
                    viewModel.adapter.value?.clear()

                    viewModel.emptyListVisibility.value = true
                    return@loadNotes
                }
            }

            viewModel.emptyListVisibility.value = false

            // A non-empty first page replaces the list. Later pages append, and a null later page
            // only hides the footer.
            if (this.page == 1) {
                viewModel.refreshing.value = false
                viewModel.adapter.value?.clear()
                notes?.let {
                    viewModel.adapter.value?.addAll(it)
                }
            } else {
                notes?.let { viewModel.adapter.value?.addAll(it) }
                viewModel.adapter.value?.hideLoading()
            }

            // For example, page 2 with isEnd false gives hasMore true and nextPage 3. With isEnd
            // true, hasMore becomes false and load-more stops.
            hasMore = !isEnd
            if (hasMore) {
                nextPage = this.page + 1
            }
        }, page)
    }

    /**
     * Prepares the reaction popup for this note before handing it to the share flow, with the
     * timeline recorded as the share origin.
     */
    override fun onNoteShared(note: Note, shareTo: ShareHistoryConstants.Provider) {
        val activity = view as NoteListActivity

        SharableReactionPopupExecutor.prepare(note)

        SharableContentExecutor.shareToProvider(
            activity,
            note,
            shareTo,
            ShareHistoryConstants.ShareFrom.TIMELINE
        )
    }

    /**
     * Tracks the tap and the given like state, then opens the note detail screen for note.key.
     */
    override fun onNoteReactionChanged(note: Note, currentLikeState: Int) {
        eventTracker?.trackTapNote(mNoteListType.actedArea().name, note)
        eventTracker?.trackTapNotePosition(note, currentLikeState, mNoteListType.actedArea().name)

        val activity = view as NoteListActivity
        activity.startActivity(NoteDetailActivity.createIntent(activity, note.key, null, activity.getTransitionSource()))
    }

    /**
     * Toggles the like on the note. Inside this method, view is the tapped View parameter, and the
     * presenter's view is reached as this.view.
     */
    override fun onNoteMenuClicked(view: View, note: Note) {
        // The target state is the opposite of the current one, and it is tracked before any login
        // check.
        val liked = note.isLiked.not()

        if (liked) {
            eventTracker?.trackTapLike(mNoteListType.actedArea().name, note)
        } else {
            eventTracker?.trackTapUnlike(mNoteListType.actedArea().name, note)
        }

        if (AccountService.isLoggedIn().not()) {
            val registerFrom = RegisterFrom()
            registerFrom.type = RegisterFromType.ARTICLE
            registerFrom.key = note.key

            (this.view as NoteListActivity).showRegister(registerFrom)

            return
        }

        // The repository call runs in a coroutine on the main dispatcher. The note is changed only
        // after that call returns without throwing.
        CoroutineScope(Dispatchers.Main).launch {
            val key = note.key

            try {
                if (liked) {
                    (notesRepository as NotesRepositoryImpl).like(key)
                } else {
                    (notesRepository as NotesRepositoryImpl).unlike(key)
                }

                // The count is clamped at zero: unliking with likeCount 0 gives max(-1, 0) = 0.
                note.isLiked = liked
                note.likeCount =
                    if (liked) note.likeCount + 1
                    else max(note.likeCount - 1, 0)

                if (liked) {
                    // This presenter subscribes to likedNoteRelay and unlikedNoteRelay in init, so
                    // these emissions also refresh the note in its own adapter.
                    GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                    ReactionPopupExecutor.showLikeReaction(view, note)
                } else {
                    GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                }
            } catch (t: Throwable) {
                // A failure leaves the note unchanged. A snackbar appears only when describeError
                // returns a message.
                messageGenerator.describeError(t)?.let {
                    SnackBarExecutor.show(
                        (this@NoteListPresenterImpl.view as NoteListActivity).getBinding().root,
                        it
                    )
                }
            }
        }
    }

    /**
     * Opens the creator screen of the note's reviewer. The User passed carries only urlName, which
     * is null when the note has no reviewer.
     */
    override fun onNoteClicked(note: Note) {
        val user = User()
        user.urlName = note.reviewer?.urlName

        val activity = view as NoteListActivity
        activity.startActivity(CreatorActivity.createIntent(activity, activity.getTransitionSource(), user))
    }

    override fun onUserClicked(user: User) {
        val activity = view as NoteListActivity

        activity.startActivity(CreatorActivity.createIntent(activity, activity.getTransitionSource(), user))
    }

    /**
     * Opens the note's magazine, and returns silently when the note has none.
     */
    override fun onNoteReported(note: Note) {
        val magazine = note.magazine ?: return

        val activity = view as NoteListActivity
        activity.startActivity(
            MagazineDetailActivity.createIntent(
                activity,
                magazine,
                activity.getTransitionSource()
            )
        )
    }

    /**
     * A user with an unconfirmed email gets the confirmation request dialog instead of the editor.
     */
    override fun onNoteLikeToggled(note: Note) {
        val isUnconfirmed = AccountService.isEmailUnconfirmed()
        if (isUnconfirmed) {
            val activity = view as NoteListActivity
            MailConfirmingExecutor.show(
                activity,
                activity.supportFragmentManager,
                MailConfirmingType.Request
            )
            return
        }

        val activity = view as NoteListActivity
        NoteEditorOpener.openEditor(activity, note)
    }

    /**
     * Opens the violation report screen for this note.
     */
    override fun onNoteCommented(note: Note) {
        val activity = view as NoteListActivity

        activity.startActivity(
            ViolationReportActivity.createIntent(
                activity,
                note.key,
                ViolationReportContent.NOTE,
                ViolationReportSource.NOTE_DETAIL
            )
        )
    }

    /**
     * Opens the add-to-magazine screen after tracking the tap. A missing URL name is checked first
     * and leads to NoteIdRegisterActivity; a logged-out user is then sent to registration.
     */
    override fun onNoteRemoved(note: Note) {
        eventTracker?.trackTapAddMagazine(note, AccountService.getCurrentUser())

        val isUrlNameMissing = AccountService.isUrlNameMissing()
        if (isUrlNameMissing) {
            val activity = view as NoteListActivity

            activity.startActivity(NoteIdRegisterActivity.createIntent(activity))
            return
        }

        if (AccountService.isLoggedIn().not()) {
            val registerFrom = RegisterFrom()
            registerFrom.type = RegisterFromType.ARTICLE
            registerFrom.key = note.key

            (view as NoteListActivity).showRegister(registerFrom)

            return
        }

        val activity = view as NoteListActivity
        activity.startActivity(
            ArticleMagazineListActivity.createIntent(
                activity,
                note,
                ArticleMagazineListMode.ADDITIONAL
            )
        )
    }

    /**
     * The suppression covers the unchecked Pair casts in the relay subscriptions below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun init(eventTracker: EventTracker, noteListType: NoteListType) {
        this.eventTracker = eventTracker
        mNoteListType = noteListType
        val activity = view as NoteListActivity
        val adapter = NoteListAdapter(this, null)
        viewModel.adapter.value = adapter
        // Load-more shows the adapter's footer and fetches nextPage only while hasMore is true.
        // fetchNotes hides the footer again.
        viewModel.endlessScrollLoadingBuilder.value = EndlessScrollLoadingBuilder(
            activity.getBinding().recyclerView, activity, adapter,
            object : EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {
                override fun onLoadMore() {
                    if (hasMore) {
                        adapter.showLoading()
                        fetchNotes(nextPage)
                    }
                }
            }
        )
        // Refresh and retry both restart from page 1.
        viewModel.onRefreshListener.value = SwipeRefreshLayout.OnRefreshListener { fetchNotes(1) }
        viewModel.retryListener.value = View.OnClickListener { fetchNotes(1) }
        // Each event goes to a closure that looks up the adapter when the event arrives. relay3
        // removes the note, and the other relays update a note or user in place.
        disposables.addAll(
            GlobalRelay.relay3.subscribe { NoteListPresenterImplInitClosure(this).invoke(it as Note) },
            GlobalRelay.noteUpdated.subscribe { NoteListPresenterImplInitClosure2(this).invoke(it as Note) },
            GlobalRelay.likedNoteRelay.subscribe { NoteListPresenterImplInitClosure3(this).invoke(it as Pair<Note, GlobalRelay.NotifyFrom>) },
            GlobalRelay.unlikedNoteRelay.subscribe { NoteListPresenterImplInitClosure4(this).invoke(it as Pair<Note, GlobalRelay.NotifyFrom>) },
            GlobalRelay.updatedUserRelay.subscribe { NoteListPresenterImplInitClosure5(this).invoke(it as User) }
        )
        // The first load runs after the adapter exists, so the callback has somewhere to put its
        // results.
        fetchNotes(1)
    }
}
