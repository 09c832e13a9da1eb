/*
 * Shows a paged list of notes for one pager context and handles the user's actions on those notes.
 * init stores the tracker, context, label key and message generator, puts the adapter and
 * listeners into the view model, and then loads page 1. Every page load goes through
 * fetchPagerNote, which does nothing until init has set pagerContext and while isLoading is set.
 * It then launches a closure on the main dispatcher, and onLoadMore and onRetry reuse nextPage
 * only while hasNextPage is true. Taps open other activities by casting view to
 * PagerNoteListActivity, while like, unlike and share run repository calls in coroutines and pass
 * their results to callback closures.
 */
package mu.note.presentation.pager

import com.cookpad.puree.Puree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.note.adapter.noteList.InterestNoteListAdapter
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.model.creator.User
import mu.note.model.creator.UserListType
import mu.note.model.note.Note
import mu.note.model.reaction.Reaction
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.presentation.userList.UserListActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.model.pager.PagerContext
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PagersRepository
import mu.note.repository.PagersRepositoryImpl
import mu.note.tracking.ActedArea
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.EventTracker
import mu.note.tracking.PureeActionLogRecord
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.NoteEditorOpener
import kotlin.jvm.functions.Function3

class PagerNoteListPresenterImpl(
    view: PagerNoteListActivity,
    val viewModel: PagerNoteListViewModel,
    notesRepository: NotesRepositoryImpl,
    pagersRepository: PagersRepositoryImpl,
) : PagerNoteListPresenter {
    val view: PagerNoteListView = view
    val notesRepository: NotesRepository = notesRepository
    val pagersRepository: PagersRepository = pagersRepository
    /**
     * Null until init, and every tracking call goes through ?. so events before then are silently
     * dropped.
     */
    var eventTracker: EventTracker? = null
    /**
     * Only read in this class. With these defaults, onLoadMore and onRetry do nothing.
     */
    var hasNextPage: Boolean = false
    var nextPage: Int = 0
    /**
     * Set by fetchPagerNote before it launches a load, so any later fetch returns early while this
     * is true.
     */
    var isLoading: Boolean = false
    var pagerContext: PagerContext? = null
    var messageGenerator: MessageGenerator? = null
    val actedArea: ActedArea = ActedArea.InterestNoteList
    /**
     * Sent to the fetch closure only for INTEREST_LABEL_TOP. A null key from init becomes "".
     */
    var labelKey: String = ""

    /**
     * Assigns every field before the final fetch, because fetchPagerNote returns at once while
     * pagerContext is null.
     */
    fun init(eventTracker: EventTracker, pagerContext: PagerContext, labelKey: String?, messageGenerator: MessageGenerator) {
        this.eventTracker = eventTracker
        this.pagerContext = pagerContext
        this.labelKey = labelKey.orEmpty()
        this.messageGenerator = messageGenerator
        viewModel.noteListAdapter.value = InterestNoteListAdapter(this)
        // Pull to refresh always reloads from page 1, which also resets the progress and scroll
        // state.
        viewModel.onRefreshListener.value = SwipeRefreshLayout.OnRefreshListener { fetchPagerNote(1) }
        viewModel.onReloadNoteListListener.value = ClickActionListener(this, 6)
        fetchPagerNote(1)
    }

    override fun onLoadMore() {
        if (hasNextPage) {
            fetchPagerNote(nextPage)
        }
    }

    /**
     * Opens the note's detail screen, then logs the tap at this list position through
     * onNoteClicked.
     */
    fun onNoteReactionChanged(note: Note, position: Int) {
        val activity = view as PagerNoteListActivity
        eventTracker?.trackTapNote(actedArea.name, note)
        activity.startActivity(NoteDetailActivity.createIntent(activity, note.key, null, "https://pager-app.example"))
        onNoteClicked(position)
    }

    fun onUserClicked(user: User) {
        val activity = view as PagerNoteListActivity
        activity.startActivity(CreatorActivity.createIntent(activity, "https://pager-app.example", user))
    }

    fun onNoteLikeToggled(note: Note) {
        val activity = view as PagerNoteListActivity
        activity.startActivity(UserListActivity.createIntent(activity, note, UserListType.NOTE_LIKE))
    }

    fun onNoteMenuClicked(target: View, note: Note) {
        NoteEditorOpener.openEditor(view as PagerNoteListActivity, note)
    }

    fun onNoteReported(note: Note) {
        val activity = view as PagerNoteListActivity
        activity.startActivity(
            ViolationReportActivity.createIntent(activity, note.key, ViolationReportContent.NOTE, ViolationReportSource.TIMELINE)
        )
    }

    /**
     * Logs only when the adapter, the item at the position, a log kind for the context and the
     * record contents all exist. Each missing piece returns silently. For example, RECOMMENDED_TOP
     * logs RECOMMENDED_TOP_NOTE, and any other context logs nothing.
     */
    override fun onNoteClicked(stickyHeaderPosition: Int) {
        val adapter =
            viewModel.noteListAdapter.value as InterestNoteListAdapter?
                ?: return
        val note =
            adapter.getItem(stickyHeaderPosition) as Note?
                ?: return

        val actionLogKind =
            when (pagerContext) {
                PagerContext.INTEREST_LABEL_TOP -> ActionLogKind.INTERESTS_TOP_NOTE
                PagerContext.RECOMMENDED_TOP -> ActionLogKind.RECOMMENDED_TOP_NOTE
                else -> null
            } ?: return

        val actionLogRecordContents =
            ActionLogRecordContents.createNoteContents(note, actionLogKind, stickyHeaderPosition, null)
        // createNoteContents can return null, and then no record is sent.
        actionLogRecordContents ?: return

        Puree.send(PureeActionLogRecord.create(actionLogKind, actionLogRecordContents))
    }

    /**
     * Fetches one page of notes; page 1 is treated as a fresh load.
     */
    fun fetchPagerNote(page: Int) {
        val pagerContext = this.pagerContext ?: return
        if (isLoading) return
        isLoading = true

        // A first-page load shows the progress indicator and resets endless scrolling so that
        // later pages count from the start again.
        if (page == 1) {
            viewModel.isProgressVisible.value = true
            (viewModel.endlessScrollLoadingBuilder.value as EndlessScrollLoadingBuilder?)?.reset()
        }
        viewModel.isErrorVisible.value = false

        // Only INTEREST_LABEL_TOP narrows the fetch by label. RECOMMENDED_TOP and any other
        // context pass null.
        val interestsLabelKey =
            when (pagerContext) {
                PagerContext.INTEREST_LABEL_TOP -> labelKey
                else -> null
            }

        // The closure gets the presenter, so it can read and write this presenter's paging fields.
        CoroutineScope(Dispatchers.Main).launch(
            block = PagerNoteListPresenterImplFetchPagerNoteClosure(this, pagerContext, page, interestsLabelKey),
        )
    }

    fun onNoteLikeChangeSelected(
        callback: (Boolean, Int, Reaction?) -> Unit,
        note: Note,
    ) {
        // The new state is the opposite of the current one, so a note that is already liked takes
        // the unlike path.
        val isLiked: Boolean = note.isLiked.not()

        if (isLiked) {
            eventTracker?.trackTapLike(actedArea.name, note)
        } else {
            eventTracker?.trackTapUnlike(actedArea.name, note)
        }

        // One closure handles the outcome of either request and receives the target state, the
        // note and the caller's callback.
        val noteLikeCallback =
            PagerNoteListPresenterImplOnNoteLikeChangeSelectedApiCallbackClosure(isLiked, note, callback, this)

        if (isLiked) {
            val noteKey = note.key
            CoroutineScope(Dispatchers.Main).launch(
                block = PagerNoteListPresenterImplLikeNoteClosure(this, noteKey, noteLikeCallback),
            )
        } else {
            val noteKey = note.key
            CoroutineScope(Dispatchers.Main).launch(
                block = PagerNoteListPresenterImplUnlikeNoteClosure(this, noteKey, noteLikeCallback),
            )
        }
    }

    fun onNoteShareClicked(
        note: Note,
        provider: ShareHistoryConstants.Provider,
    ) {
        // The note's extra data is fetched first, and shareCallback receives it once the request
        // returns.
        val noteKey = note.key
        val shareCallback = PagerNoteListPresenterImplOnNoteShareClickedClosure(note, this, provider)
        CoroutineScope(Dispatchers.Main).launch {
            // Any failure, including one in the callback, is reported as missing extra data
            try {
                val response = notesRepository.getNoteExtra(noteKey)
                shareCallback(response.data)
            } catch (e: Throwable) {
                shareCallback(null)
            }
        }
    }

    /**
     * Without another page there is nothing to retry. Otherwise the adapter shows its loading row
     * before nextPage is fetched again.
     */
    override fun onRetry() {
        if (!hasNextPage) {
            return
        }
        (viewModel.noteListAdapter.value
            as InterestNoteListAdapter?)?.showLoading()
        fetchPagerNote(nextPage)
    }

    // Returns the social image URL of the note, or the error that prevented loading it
    suspend fun fetchNoteSocialImage(noteKey: String): Pair<String?, Throwable?> =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher and returns a failure in the pair instead of throwing, so
            // callers can destructure the result without a try block.
            try {
                val data = notesRepository.getSocialImage(noteKey).data
                (data?.url) to null
            } catch (e: Throwable) {
                // On failure the URL is null. On success the error is null, and the URL can still
                // be null when the response has no data.
                null to e
            }
        }
}
