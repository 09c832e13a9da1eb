/*
 * Drives a creator's liked-note list. init stores the user and tracker, installs the list adapter
 * and refresh listeners, and subscribes to app-wide relays that keep shown notes and users in
 * sync. startRequestTimeline fetches one page in a coroutine and hands the outcome to a separate
 * closure, while onPageLoaded records the page and whether more exist so onLoadMore can ask for
 * the next one. The adapter callbacks send taps to detail, report, magazine, editor, sharing and
 * like flows, most of them after casting the view to the fragment. init must run before any
 * request, and destroy ends the relay subscriptions.
 */
package mu.note.presentation.creator.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.creator.User
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.notification.GlobalRelay
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.CreatorsRepository
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.net.NoteClient
import mu.note.service.AccountService
import mu.note.tracking.ActedArea
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.MailConfirmingExecutor
import mu.note.util.NoteEditorOpener
import mu.note.util.ReactionPopupExecutor
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor

class CreatorLikedNoteListPresenterImpl(
    internal val view: CreatorLikedNoteListView,
    internal val viewModel: CreatorLikedNoteListViewModel,
    private val creatorsRepository: CreatorsRepository,
    internal val notesRepository: NotesRepository
) : CreatorLikedNoteListPresenter, NoteListAdapter.NoteListAdapterCallback {
    /**
     * Holds every relay subscription made in init, so that destroy can dispose them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set only in init; reading it earlier, as startRequestTimeline does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUser: User
    /**
     * Stays null until init, so any tracking call made before then is skipped through the safe
     * calls.
     */
    private var eventTracker: EventTracker? = null
    /**
     * Its name is the area label passed with every tap, like and unlike event tracked here.
     */
    private val actedArea: ActedArea = ActedArea.CreatorLikedNoteList

    /**
     * Paging state is written only by onPageLoaded. Starting at page 0 with hasMore false means
     * onLoadMore does nothing until a loaded page reports that more exist.
     */
    private var page: Int = 0
    private var hasMore: Boolean = false

    /**
     * Does nothing while the fragment isn't ready or the user has no urlName. Both loading flags
     * are cleared before the fetch starts, not after it ends.
     */
    internal fun startRequestTimeline(requestPage: Int) {
        val view = view as CreatorLikedNoteListFragment

        if (!view.isReady()) {
            return
        } else {
            if (requestPage == 1) {
                // Loading the first page again restarts endless scrolling
                view.builder.reset()
                viewModel.dataEmptyRelay.value = true
            }

            viewModel.isRefreshing.value = false

            viewModel.isLoadMoreLoading.value = false

            val creatorId = mUser.urlName ?: return

            // The closure receives either the fetched data with a null error, or null with the
            // thrown error, together with the page that was asked for.
            val callback = CreatorLikedNoteListPresenterImplStartRequestTimelineClosure(this, requestPage)

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The context comes from the repository, so this line throws
                    // ClassCastException unless the repository is a CreatorsRepositoryImpl.
                    val result = NoteClient.builder((creatorsRepository as CreatorsRepositoryImpl).context).fetchCreatorLikedContentsNote(creatorId, requestPage)
                    callback(result.data, null)
                } catch (throwable: Throwable) {
                    callback(null, throwable)
                }
            }
        }
    }

    override fun onUserClicked(user: User) {
        val view = view as CreatorLikedNoteListFragment
        val context = view.context ?: return
        val intent = CreatorActivity.createIntent(context, Referrer.fromFragment(view, view.user), user)
        view.startActivity(intent)
    }

    override fun onNoteReported(note: Note) {}

    /**
     * An unconfirmed email opens the mail-confirming request, or does nothing if the fragment has
     * no activity. Otherwise the note goes to the editor opener.
     */
    override fun onNoteLikeToggled(note: Note) {
        if (AccountService.isEmailUnconfirmed()) {
            val view = view as CreatorLikedNoteListFragment
            if (AccountService.isEmailUnconfirmed()) {
                val componentActivity = view.activity ?: return
                MailConfirmingExecutor.execute(componentActivity, componentActivity.supportFragmentManager, MailConfirmingType.Request)
            }
        } else {
            val view = view as CreatorLikedNoteListFragment
            NoteEditorOpener.openEditorFromFragment(view, note)
        }
    }

    /**
     * Opens the violation report screen for this note, with NOTE_DETAIL as the source.
     */
    override fun onNoteCommented(note: Note) {
        val view = view as CreatorLikedNoteListFragment
        val context = view.context ?: return
        val intent = ViolationReportActivity.createIntent(context, note.key, ViolationReportContent.NOTE, ViolationReportSource.NOTE_DETAIL)
        view.startActivity(intent)
    }

    /**
     * The tap is tracked before any check. A missing urlName leads to ID registration first, a
     * logged-out user sees the login dialog, and only then does the magazine list open in
     * ADDITIONAL mode.
     */
    override fun onNoteRemoved(note: Note) {
        eventTracker?.trackTapAddMagazine(note, AccountService.getCurrentUser())

        val view = view as CreatorLikedNoteListFragment
        if (AccountService.isUrlNameMissing()) {
            val context = view.context ?: return
            view.startActivity(NoteIdRegisterActivity.createIntent(context))
        } else {
            if (!AccountService.isLoggedIn()) {
                view.showLoginDialog(note)
            } else {
                val context = view.context ?: return
                val intent = ArticleMagazineListActivity.createIntent(context, note, ArticleMagazineListMode.ADDITIONAL)
                view.startActivity(intent)
            }
        }
    }

    /**
     * Both the tap and its list position are tracked before the note detail screen opens.
     */
    override fun onNoteReactionChanged(note: Note, position: Int) {
        eventTracker?.trackTapNote(actedArea.name, note)
        eventTracker?.trackTapNotePosition(note, position, actedArea.name)
        val view = view as CreatorLikedNoteListFragment
        val context = view.context ?: return
        val intent = NoteDetailActivity.createIntent(context, note.key, null, Referrer.fromFragment(view, view.user))
        view.startActivity(intent)
    }

    /**
     * Toggles the like. isLiked is the state wanted after the tap, worked out once, so the
     * tracking, the request and the callback all agree.
     */
    override fun onNoteMenuClicked(itemView: View, note: Note) {
        val isLiked = !note.isLiked

        // Passed by reference to the like or unlike closure as its result handler. It returns
        // early if the fragment is no longer ready.
        fun callPanel(success: Boolean, throwable: Throwable?) {
            val view = view as CreatorLikedNoteListFragment
            if (!view.isReady()) {
                return
            }

            if (success) {
                note.isLiked = isLiked
                note.likeCount = if (isLiked) {
                    note.likeCount.plus(1)
                } else {
                    // The count never drops below zero. Unliking at 0 gives -1, which is clamped
                    // back to 0.
                    val likeCount: Int = note.likeCount.minus(1)
                    if (likeCount < 0) 0 else likeCount
                }

                // A like broadcasts on likedNoteRelay and shows a popup on the tapped item view.
                // An unlike only broadcasts. This presenter's own subscriptions then pass the note
                // to viewModel.updateNote.
                if (isLiked) {
                    GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                    ReactionPopupExecutor.showLikeReaction(itemView, note)
                } else {
                    GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                }

            } else {
                view.showError(throwable)
            }
        }

        // The tap is tracked even when the user is logged out and only sees the login dialog.
        if (isLiked) {
            eventTracker?.trackTapLike(actedArea.name, note)
        } else {
            eventTracker?.trackTapUnlike(actedArea.name, note)
        }

        if (!AccountService.isLoggedIn()) {
            (view as CreatorLikedNoteListFragment).showLoginDialog(note)
        } else {
            if (isLiked) {
                val creatorId = note.key
                // note.key is passed as creatorId, and the closure receives callPanel to report
                // the outcome.
                CoroutineScope(Dispatchers.Main).launch(block = CreatorLikedNoteListPresenterImplLikeNoteClosure(this, creatorId, ::callPanel))
            } else {
                val creatorId = note.key
                CoroutineScope(Dispatchers.Main).launch(block = CreatorLikedNoteListPresenterImplUnlikeNoteClosure(this, creatorId, ::callPanel))
            }
        }
    }

    override fun onNoteClicked(note: Note) {}

    /**
     * Nothing happens if the fragment has no activity. Otherwise the share popup is prepared
     * before sharing, with TIMELINE as the origin.
     */
    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) {
        (view as CreatorLikedNoteListFragment).activity?.let {
            SharableReactionPopupExecutor.prepare(note)
            SharableContentExecutor.shareToProvider(it, note, provider, ShareHistoryConstants.ShareFrom.TIMELINE)
        }
    }

    /**
     * The suppression covers the unchecked Pair casts in the relay subscriptions.
     */
    @Suppress("UNCHECKED_CAST")
    override fun init(user: User, eventTracker: EventTracker) {
        mUser = user
        this.eventTracker = eventTracker
        // The adapter is given this presenter as its callback, so the overrides above receive its
        // taps.
        viewModel.noteListAdapter.value = NoteListAdapter(this, null)
        // Pull-to-refresh and a tap on the empty view both restart loading at page 1.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { CreatorLikedNoteListPresenterImplInitClosure(this).invoke() }
        viewModel.emptyNoteClickListener.value = View.OnClickListener { CreatorLikedNoteListPresenterImplInitClosure(this).invoke() }
        disposables.addAll(
            GlobalRelay.relay3.subscribe { CreatorLikedNoteListPresenterImplInitClosure3(this).invoke(it as Note) },
            GlobalRelay.noteUpdated.subscribe { CreatorLikedNoteListPresenterImplInitClosure4(this).invoke(it as Note) },
            GlobalRelay.likedNoteRelay.subscribe { CreatorLikedNoteListPresenterImplInitClosure5(this).invoke(it as Pair<Note?, GlobalRelay.NotifyFrom>) },
            GlobalRelay.unlikedNoteRelay.subscribe { CreatorLikedNoteListPresenterImplInitClosure6(this).invoke(it as Pair<Note?, GlobalRelay.NotifyFrom>) },
            GlobalRelay.updatedUserRelay.subscribe { CreatorLikedNoteListPresenterImplInitClosure7(this).invoke(it as User) }
        )
    }

    /**
     * Saves the page just loaded and whether the server reported more. onLoadMore reads both.
     */
    internal fun onPageLoaded(requestPage: Int, hasMore: Boolean) {
        page = requestPage
        this.hasMore = hasMore
    }

    /**
     * Asks for the page after the last recorded one. After onPageLoaded(2, true), for example, it
     * shows the adapter's loading row and requests page 3.
     */
    override fun onLoadMore() {
        if (!hasMore) return
        viewModel.noteListAdapter.value?.showLoading()
        startRequestTimeline(page + 1)
    }

    /**
     * clear disposes every subscription added in init, and the same container can still accept new
     * ones afterwards.
     */
    override fun destroy() = disposables.clear()
}
