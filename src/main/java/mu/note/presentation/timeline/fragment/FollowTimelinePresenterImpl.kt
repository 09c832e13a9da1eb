/*
 * Drives the follow timeline screen: it pages notes from the notes repository into the adapter
 * held by the view model, toggles likes, and shows or hides a trend announcement header at adapter
 * position 0. init must run before anything else, because it sets the lateinit eventTracker,
 * installs the adapter and listeners, subscribes to two GlobalRelay streams and fetches page 1;
 * destroy clears those subscriptions. The fields page, hasNextPage, nextPage and
 * nextSinceCreatedAt carry paging state from one fetch to the next. A page-1 response is handed to
 * the fragment's getContentsUpdateList, while later pages go straight to showNoteList with no
 * contents updates.
 */
package mu.note.presentation.timeline.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cookpad.puree.Puree
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.timeline.FollowTimelineAdapter
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.model.note.NoteListResponse
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.TimelinePluggedContentService
import mu.note.tracking.ActedArea
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.EventTracker
import mu.note.tracking.PureeActionLogRecord
import mu.note.util.MessageGenerator

class FollowTimelinePresenterImpl(
    view: FollowTimelineFragment
    , private val viewModel: FollowTimelineViewModel
    , notesRepository: NotesRepositoryImpl
    , internal val messageGenerator: MessageGenerator
    ) : FollowTimelinePresenter {

    /**
     * Typed as the FollowTimelineView interface, but the presenter casts it back to
     * FollowTimelineFragment wherever it needs fragment members such as isFragmentAlive or
     * showError.
     */
    internal val view: FollowTimelineView = view

    /**
     * Internal so that the like closure can call like on it through the presenter.
     */
    internal val notesRepository: NotesRepository = notesRepository

    /**
     * Set only in init; the like handler reads it, so calling that handler before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker : EventTracker

    /**
     * Holds the two GlobalRelay subscriptions made in init until destroy clears them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Page most recently requested; showNoteList and the failure branch of fetchNoteList compare
     * it with 1 to tell a full reload from an append.
     */
    private var page = 0
    private var hasNextPage: Boolean = false
    private var nextPage: Int = 0
    /**
     * Cursor from the last response, sent with the next timeline request; reset to null on every
     * page-1 fetch, so a refresh sends no cursor.
     */
    private var nextSinceCreatedAt: String? = null

    private val actedArea: ActedArea = ActedArea.HomeTimeline

    fun init(eventTracker: EventTracker, adapter: FollowTimelineAdapter) {
        this.eventTracker = eventTracker
        viewModel.adapter.value = adapter
        // Pull-to-refresh always refetches page 1, which resets the cursor and the impression
        // tracking.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { fetchNoteList(1) }
        viewModel.retryListener.value = ClickActionListener(this, 23)
        disposables.add(GlobalRelay.relayEdit.subscribe { FollowTimelinePresenterImplSetupFollowTimelineAdapterClosure(adapter).invoke(it as Note?) })
        disposables.add(GlobalRelay.timelinePluggedContentUpdatedRelay.subscribe { refreshTrendAnnounce() })
        fetchNoteList(1)
    }

    fun destroy() {
        disposables.clear()
    }

    fun loadNextPage() {
        // Nothing happens until a response has reported a further page.
        if (hasNextPage) {
            fetchNoteList(nextPage)
        }
    }

    // Likes or unlikes the note; the popup reaction is anchored on likeView.
    fun onNoteLikeChangeSelected(note: Note, likeView: View) {
        // The new state is the inverse of the current flag; the note itself changes only in the
        // callback, after the server call succeeds.
        val changedLike = !note.isLiked
        if (changedLike) {
            eventTracker.trackTapLike(actedArea.name, note)
        } else {
            eventTracker.trackTapUnlike(actedArea.name, note)
        }
        val callback = FollowTimelinePresenterImplOnNoteLikeChangeSelectedCallbackClosure(this, note, changedLike, likeView)
        if (changedLike) {
            // Like and unlike judge success differently: like checks that the response has data,
            // unlike checks isSuccessful; both pass any thrown error to the callback with false.
            CoroutineScope(Dispatchers.Main).launch(block = FollowTimelinePresenterImplLikeNoteClosure(this, note.key, callback))
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    callback(notesRepository.unlike(note.key).isSuccessful, null)
                } catch (t: Throwable) {
                    callback(false, t)
                }
            }
        }
    }

    fun onContentsUpdateClicked(contentsUpdate: ContentsUpdate) {
        CoroutineScope(Dispatchers.IO).launch(block = FollowTimelinePresenterImplOnContentsUpdateClickedClosure(contentsUpdate))
    }

    fun onTrendAnnounceCloseClicked() {
        // The service close runs on IO while the header is hidden at once on the main thread, so
        // the UI does not wait for it.
        CoroutineScope(Dispatchers.IO).launch(block = FollowTimelinePresenterImplOnTrendAnnounceCloseClickedClosure())
        viewModel.adapter.value?.apply {
            headerVisible = false
            notifyItemChanged(0)
        }
    }

    override fun fetchNoteList(page: Int) {
        this.page = page
        // A page-1 fetch is a full reload: the cursor, the last displayed impression position and
        // the builder are reset and the spinner is shown; later pages keep all of these.
        if (page == 1) {
            nextSinceCreatedAt = null
            (view as FollowTimelineFragment).impressionScrollListener.lastDisplayedPosition = -1
            (view as FollowTimelineFragment).builder.reset()
            viewModel.loading.value = true
        }
        viewModel.errorVisible.value = false
        viewModel.emptyVisible.value = false
        // Runs on the main dispatcher and does nothing once the fragment is no longer alive.
        val callback = { response: NoteListResponse?, e: Throwable? ->
            if ((view as FollowTimelineFragment).isFragmentAlive()) {
                if (response != null) {
                    if (page == 1) {
                        (view as FollowTimelineFragment).getContentsUpdateList(response)
                    } else {
                        showNoteList(response, null)
                    }
                } else {
                    // On failure the current page decides between the error view and just stopping the footer loader
                    if (this.page == 1) {
                        val adapter = viewModel.adapter.value
                        // The error view replaces the list only when nothing is shown; with items
                        // already on screen they stay and only the error message appears.
                        if (adapter != null && adapter.items.isEmpty()) {
                            viewModel.errorVisible.value = true
                        }
                        viewModel.loading.value = false
                    } else {
                        // For a later page only the adapter's loading indicator is hidden, so the
                        // loaded items remain.
                        viewModel.adapter.value?.hideLoading()
                    }
                    val message = messageGenerator.describeError(e)
                    (view as FollowTimelineFragment).showError(message)
                }
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Example: after page 2 returns isLastPage false and a cursor c, loadNextPage
                // calls timeline(3, c).
                val apiResponse = notesRepository.timeline(page, nextSinceCreatedAt)
                // A response whose data is null reaches the callback as null, so it takes the
                // failure path with a null error.
                callback(apiResponse.data, null)
            } catch (e: Throwable) {
                callback(null, e)
            }
        }
    }

    override fun showNoteList(response: NoteListResponse?, contentsUpdate: List<ContentsUpdate>?) {
        // A null response or null noteList leaves the screen untouched, including the loading
        // spinner.
        if (response == null) {
            return
        }
        val noteList = response.noteList ?: return
        viewModel.errorVisible.value = false
        // An empty first page clears the list, shows the empty view and returns before the paging
        // fields are updated.
        if (page == 1 && noteList.isEmpty()) {
            viewModel.loading.value = false
            viewModel.adapter.value?.clear()
            viewModel.emptyVisible.value = true
            return
        }

        viewModel.emptyVisible.value = false
        if (page == 1) {
            viewModel.loading.value = false
            viewModel.adapter.value?.clear()
            viewModel.adapter.value?.apply {
                // Contents updates are replaced, not merged, and position 0 is rebound to show
                // them.
                contentsUpdatesAdapter.clear()
                if (contentsUpdate != null) {
                    contentsUpdatesAdapter.addAll(contentsUpdate)
                }
                notifyItemChanged(0)
            }
            viewModel.adapter.value?.addAll(noteList)
        } else {
            viewModel.adapter.value?.addAll(noteList)
            viewModel.adapter.value?.hideLoading()
        }
        // A null isLastPage counts as more pages, since null != true is true.
        hasNextPage = response.isLastPage != true
        if (hasNextPage) {
            // On the last page nextPage keeps its old value, but loadNextPage ignores it because
            // hasNextPage is false.
            nextPage = page + 1
        }
        nextSinceCreatedAt = response.nextSinceCreatedAt
    }

    override fun refreshTrendAnnounce() {
        val adapter = viewModel.adapter.value ?: return
        // Header visibility follows the service's plugged state each time the content-updated
        // relay fires.
        adapter.headerVisible = TimelinePluggedContentService.isPlugged()
        adapter.notifyItemChanged(0)
        if (TimelinePluggedContentService.isPlugged()) {
            // A trend message action log is sent each time the header is shown; the link title
            // fills the contentKey field.
            Puree.send(
                    PureeActionLogRecord.create(
                            ActionLogKind.TREND_MESSAGE_LINK,
                            ActionLogRecordContents.TrendMessageContents(
                                    text = TimelinePluggedContentService.trendMessageText(),
                                    linkUrl = TimelinePluggedContentService.trendMessageLinkUrl(),
                                    contentKey = TimelinePluggedContentService.trendMessageLinkTitle()
                            )))
        }
    }
}
