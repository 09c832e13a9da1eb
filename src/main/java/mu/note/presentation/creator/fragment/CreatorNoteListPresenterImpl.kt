/*
 * Presenter for a creator's note list screen. It connects the fragment, its view model and
 * coroutine closures. init puts the adapters and listeners into the view model and subscribes to
 * the global relays, so it must run before any fetch or adapter callback. Fetches, likes, pins,
 * profile changes and job-offer changes each launch a closure on the main dispatcher and report
 * back through callbacks. Shared state is user (no note request without it), lastId (the list
 * cursor from init) and page. destroy drops only the relay subscriptions.
 */
package mu.note.presentation.creator.fragment

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.adapter.creator.PickupContentListAdapter
import mu.note.adapter.noteList.CreatorNoteListAdapter
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.creator.User
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.notification.GlobalRelay
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.CreatorsRepository
import mu.note.repository.CreatorsRepositoryImpl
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
 * Passes itself to both adapters as their callback, so taps in the list end up in the override
 * methods below.
 */
class CreatorNoteListPresenterImpl(
    view: CreatorNoteListFragment,
    val viewModel: CreatorNoteListViewModel,
    creatorsRepository: CreatorsRepositoryImpl,
    notesRepository: NotesRepositoryImpl
) : CreatorNoteListPresenter,
    NoteListAdapter.NoteListAdapterCallback, NoteListAdapter.CreatorNoteListAdapterCallback,
    PickupContentListAdapter.PickupContentListAdapterCallback {

    /**
     * The fields are narrowed to interfaces, so the methods here cast view back to
     * CreatorNoteListFragment, and the job-offer closure casts creatorsRepository back to
     * CreatorsRepositoryImpl.
     */
    val view: CreatorNoteListView = view
    val creatorsRepository: CreatorsRepository = creatorsRepository
    val notesRepository: NotesRepository = notesRepository

    var user: User? = null
    /**
     * Starts as the menuId from init and is read by fetchNoteList as the "since" cursor.
     */
    var lastId: Long = 0L
    var page: Int = 0
    var isForward: Boolean = false
    var nextPage: Int = 0
    var keyword: String = ""
    /**
     * Null until init runs, so tracking calls made earlier are skipped through the safe calls.
     */
    var eventTracker: EventTracker? = null

    /**
     * Holds only the relay subscriptions made in init. Coroutines launched here are not added to
     * it.
     */
    private val disposables = CompositeDisposable()
    private val actedArea = ActedArea.CreatorNoteList

    // [menuId] -1 is the creator's Home tab: pickups above the notes (see the fetch closures' lastId checks).
    fun init(user: User?, menuId: Long, referrer: String, eventTracker: EventTracker) {
        this.user = user
        this.lastId = menuId
        this.eventTracker = eventTracker
        // Other code reads these adapters back from the view model and casts them, so replacing
        // them here changes what later fetches write into.
        viewModel.adapter.value = CreatorNoteListAdapter(this, this)
        viewModel.pickupContentAdapter.value = PickupContentListAdapter(this)
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener(CreatorNoteListPresenterImplInitClosure(this))
        // Retrying always restarts at page 1, which resets endless scrolling and shows the refresh
        // spinner.
        viewModel.retryClickListener.value = View.OnClickListener { fetchNoteList(1) }
        // Each emitted item is cast before it is handed to its closure. The pinned and unpinned
        // relays cast to a non-null Note.
        disposables.addAll(
            GlobalRelay.relay3.subscribe { CreatorNoteListPresenterImplInitClosure3(this).invoke(it as Note?) },
            GlobalRelay.noteUpdated.subscribe { CreatorNoteListPresenterImplInitClosure4(this).invoke(it as Note?) },
            GlobalRelay.likedNoteRelay.subscribe { CreatorNoteListPresenterImplInitClosure5(this).invoke(it as Pair<Note, GlobalRelay.NotifyFrom>?) },
            GlobalRelay.unlikedNoteRelay.subscribe { CreatorNoteListPresenterImplInitClosure6(this).invoke(it as Pair<Note, GlobalRelay.NotifyFrom>?) },
            GlobalRelay.updatedUserRelay.subscribe { CreatorNoteListPresenterImplInitClosure7(this).invoke(it as User?) },
            GlobalRelay.notePinnedRelay.subscribe { CreatorNoteListPresenterImplInitClosure8(this).invoke(it as Note) },
            GlobalRelay.noteUnpinnedRelay.subscribe { CreatorNoteListPresenterImplInitClosure9(this).invoke(it as Note) }
        )
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container
     * usable, so a later init can subscribe again.
     */
    override fun destroy() = disposables.clear()

    fun initialLoadMyPickup() = fetchContents()

    /**
     * Undoes the state set by fetchNoteList: stops the spinner and sets isLoadCompleted back to
     * true.
     */
    fun onLoadCompleted() {
        viewModel.isRefreshing.value = false
        viewModel.isLoadCompleted.value = true
    }

    override fun signUpAsMember() {
        GuestSignupSuggestionDialogFragment.newInstance(null, null)
            .show((view as CreatorNoteListFragment).childFragmentManager, "GuestSignupSuggestionDialogFragment")
    }

    /**
     * isSet picks the register or the delete closure. Each one gets a completion closure bound to
     * the same note. The scope is created on the spot, so destroy does not cancel it.
     */
    fun updateJobOfferState(note: Note, isSet: Boolean) {
        CoroutineScope(Dispatchers.Main).launch(block = if (isSet) {
            CreatorNoteListPresenterImplRegisterJobOfferClosure(this, note, CreatorNoteListPresenterImplUpdateJobOfferStateClosure(this, note))
        } else {
            CreatorNoteListPresenterImplDeleteJobOfferClosure(this, note, CreatorNoteListPresenterImplUpdateJobOfferStateClosure2(this, note))
        })
    }

    fun updateProfileState(note: Note, isSet: Boolean) {
        // Only failures reach the UI. A successful change shows nothing from this callback.
        val callback: (Boolean, Throwable?) -> Unit = { success, e -> if (!success) (view as CreatorNoteListFragment).showError(e) }
        CoroutineScope(Dispatchers.Main).launch(block = if (isSet) {
            CreatorNoteListPresenterImplRegisterProfileClosure(this, note, callback)
        } else {
            CreatorNoteListPresenterImplDeleteProfileClosure(this, note, callback)
        })
    }

    fun updatePinnedContents(note: Note, isSet: Boolean) {
        CoroutineScope(Dispatchers.Main).launch(block = if (isSet) {
            CreatorNoteListPresenterImplSetPinnedContentsClosure(this, note, CreatorNoteListPresenterImplUpdatePinnedContentsClosure(this, note))
        } else {
            CreatorNoteListPresenterImplDeletePinnedContentsClosure(this, note, CreatorNoteListPresenterImplUpdatePinnedContentsClosure2(this, note))
        })
    }

    override fun onNoteLikeToggled(note: Note) {
        // With an unconfirmed email, the mail-confirming dialog of type Request is shown on the
        // host activity, or nothing happens if the fragment has no activity. Otherwise the note is
        // opened in the editor.
        if (AccountService.isEmailUnconfirmed()) {
            val fragment = view as CreatorNoteListFragment
            if (AccountService.isEmailUnconfirmed()) {
                fragment.activity?.run {
                    MailConfirmingExecutor.show(
                        this,
                        supportFragmentManager,
                        MailConfirmingType.Request
                    )
                }
            }
        } else {
            NoteEditorOpener.openEditorFromFragment(view as CreatorNoteListFragment, note)
        }
    }

    /**
     * The pickup closure and the first note page start together, and nothing orders their
     * completion.
     */
    fun fetchContents() {
        CoroutineScope(Dispatchers.Main).launch(block = CreatorNoteListPresenterImplFetchContentsClosure(this))
        fetchNoteList(1)
    }

    fun fetchNoteList(page: Int) {
        val fragment = view as CreatorNoteListFragment
        // When the fragment is inactive, the call returns before page or any view-model flag
        // changes.
        if (!fragment.isActive()) return
        this.page = page

        if (page == 1) {
            fragment.endlessScrollBuilder?.reset()
            viewModel.isRefreshing.value = true
        }

        viewModel.isLoadCompleted.value = false
        viewModel.isEmpty.value = false

        val callback = CreatorNoteListPresenterImplFetchNoteListClosure(this)
        // With no user, no request starts. isLoadCompleted then stays false, and on page 1 the
        // spinner stays on until something calls onLoadCompleted.
        if (user != null) {
            // -1 means there is no cursor to continue from
            val since = if (lastId == -1L) null else lastId

            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorNoteListPresenterImplFetchCreatorContentsNoteClosure(callback, this, since)
            )
        }
    }

    /**
     * Opens a violation report for the note, with NOTE as the content type and NOTE_DETAIL as the
     * source.
     */
    override fun onNoteCommented(note: Note) {
        val fragment = view as CreatorNoteListFragment
        fragment.context?.run {
            fragment.startActivity(ViolationReportActivity.createIntent(this, note.key, ViolationReportContent.NOTE, ViolationReportSource.NOTE_DETAIL))
        }
    }

    /**
     * Records the tap and its list position before opening the note's detail screen with a
     * referrer built from this fragment.
     */
    override fun onNoteReactionChanged(note: Note, position: Int) {
        eventTracker?.trackTapNote(actedArea.name, note)
        eventTracker?.trackTapNotePosition(note, position, actedArea.name)

        val fragment = view as CreatorNoteListFragment
        fragment.context?.run {
            fragment.startActivity(NoteDetailActivity.createIntent(this, note.key, null, Referrer.fromFragment(fragment, fragment.userLazy.value)))
        }
    }

    override fun onUserClicked(user: User) {
        val fragment = view as CreatorNoteListFragment
        fragment.context?.run {
            fragment.startActivity(CreatorActivity.createIntent(this, Referrer.fromFragment(fragment, fragment.userLazy.value), user))
        }
    }

    /**
     * The target state is the inverse of note.isLiked. It is tracked before the login check, so
     * guests' taps are tracked too. The view parameter shadows the property, hence this.view
     * below.
     */
    override fun onNoteMenuClicked(view: View, note: Note) {
        val changedLike = !note.isLiked
        if (changedLike) {
            eventTracker?.trackTapLike(actedArea.name, note)
        } else {
            eventTracker?.trackTapUnlike(actedArea.name, note)
        }

        if (!AccountService.isLoggedIn()) {
            (this.view as CreatorNoteListFragment).showLoginSuggestion(note)
        } else {
            val callback: (Boolean, Throwable?) -> Unit = { success, e ->
                val fragment = this.view as CreatorNoteListFragment
                if (fragment.isActive()) {
                    if (success) {
                        note.isLiked = changedLike
                        note.likeCount = if (changedLike) {
                            note.likeCount + 1
                        } else {
                            // Clamped so a stale count cannot go negative: unliking at likeCount 0
                            // stays 0, and liking at 5 gives 6.
                            maxOf(note.likeCount - 1, 0)
                        }
                        if (changedLike) {
                            // The APP origin marks the change as made here. The same relay also
                            // reaches this presenter's own subscription from init.
                            GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                            ReactionPopupExecutor.showLikeReaction(view, note)
                        } else {
                            GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                        }
                    } else {
                        fragment.showError(e)
                    }
                }
            }
            if (changedLike) {
                CoroutineScope(Dispatchers.Main).launch(
                    block = CreatorNoteListPresenterImplLikeNoteClosure(this, note.key, callback)
                )
            } else {
                CoroutineScope(Dispatchers.Main).launch(
                    block = CreatorNoteListPresenterImplUnlikeNoteClosure(this, note.key, callback)
                )
            }
        }
    }

    override fun onNoteReported(note: Note) {
    }

    /**
     * These handlers only ask the fragment for confirmation. published and pinned map to the
     * profile dialog (false/true), hidden and archived to the job-offer dialog (false/true),
     * deleted and edited to the pin dialog (false/true).
     */
    override fun onNotePublished(note: Note) {
        (view as CreatorNoteListFragment).confirmProfileChange(note, false)
    }

    override fun onNotePinned(note: Note) {
        (view as CreatorNoteListFragment).confirmProfileChange(note, true)
    }

    override fun onNoteHidden(note: Note) {
        (view as CreatorNoteListFragment).confirmJobOfferChange(note, false)
    }

    override fun onNoteArchived(note: Note) {
        (view as CreatorNoteListFragment).confirmJobOfferChange(note, true)
    }

    override fun onNoteDeleted(note: Note) {
        (view as CreatorNoteListFragment).confirmSetPin(note, false)
    }

    /**
     * Without an activity nothing is shared. The reaction popup is prepared before the share runs,
     * with TIMELINE as the origin.
     */
    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) {
        val fragment = view as CreatorNoteListFragment
        fragment.activity?.let {
            SharableReactionPopupExecutor.prepare(note)
            SharableContentExecutor.shareToProvider(it, note, provider, ShareHistoryConstants.ShareFrom.TIMELINE)
        }
    }

    override fun onNoteEdited(note: Note) {
        (view as CreatorNoteListFragment).confirmSetPin(note, true)
    }

    override fun onNoteClicked(note: Note) {

    }

    override fun onNoteRemoved(note: Note) {
        // Tracked before any check, so the tap is recorded even when registration or login blocks
        // it.
        eventTracker?.trackTapAddMagazine(note, AccountService.getCurrentUser())

        val fragment = view as CreatorNoteListFragment
        // The URL-name check comes before the login check, so a user missing a URL name is sent to
        // ID registration first. Only a logged-in user with a URL name reaches the magazine list,
        // in ADDITIONAL mode.
        if (AccountService.isUrlNameMissing()) {
            fragment.context?.run {
                fragment.startActivity(NoteIdRegisterActivity.createIntent(this))
            }
        } else if (!AccountService.isLoggedIn()) {
            fragment.showLoginSuggestion(note)
        } else {
            fragment.context?.run {
                fragment.startActivity(ArticleMagazineListActivity.createIntent(this, note, ArticleMagazineListMode.ADDITIONAL))
            }
        }
    }
}
