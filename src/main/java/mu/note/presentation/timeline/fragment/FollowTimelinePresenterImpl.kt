package mu.note.presentation.timeline.fragment

import com.cookpad.puree.Puree
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.contentsUpdates.ContentsUpdate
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

    internal val view: FollowTimelineView = view

    internal val notesRepository: NotesRepository = notesRepository

    lateinit var eventTracker : EventTracker

    private val disposables = CompositeDisposable()

    private var page = 0
    private var hasNextPage: Boolean = false
    private var nextPage: Int = 0
    private var nextSinceCreatedAt: String? = null

    private val actedArea: ActedArea = ActedArea.HomeTimeline

    override fun fetchNoteList(page: Int) {
        this.page = page
        if (page == 1) {
            nextSinceCreatedAt = null
            (view as FollowTimelineFragment).impressionScrollListener.lastDisplayedPosition = -1
            (view as FollowTimelineFragment).builder.reset()
            viewModel.loading.value = true
        }
        viewModel.errorVisible.value = false
        viewModel.emptyVisible.value = false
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
                        if (adapter != null && adapter.items.isEmpty()) {
                            viewModel.errorVisible.value = true
                        }
                        viewModel.loading.value = false
                    } else {
                        viewModel.adapter.value?.hideLoading()
                    }
                    val message = messageGenerator.describeError(e)
                    (view as FollowTimelineFragment).showError(message)
                }
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val apiResponse = notesRepository.timeline(page, nextSinceCreatedAt)
                callback(apiResponse.data, null)
            } catch (e: Throwable) {
                callback(null, e)
            }
        }
    }

    override fun showNoteList(response: NoteListResponse?, contentsUpdate: List<ContentsUpdate>?) {
        if (response == null) {
            return
        }
        val noteList = response.noteList ?: return
        viewModel.errorVisible.value = false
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
        hasNextPage = response.isLastPage != true
        if (hasNextPage) {
            nextPage = page + 1
        }
        nextSinceCreatedAt = response.nextSinceCreatedAt
    }

    override fun refreshTrendAnnounce() {
        val adapter = viewModel.adapter.value ?: return
        adapter.headerVisible = TimelinePluggedContentService.isTrendAnnounceVisible()
        adapter.notifyItemChanged(0)
        if (TimelinePluggedContentService.isTrendAnnounceVisible()) {
            Puree.send(
                    PureeActionLogRecord.create(
                            ActionLogKind.TREND_MESSAGE_LINK,
                            ActionLogRecordContents.TrendMessageContents(
                                    text = TimelinePluggedContentService.trendMessageText(),
                                    linkUrl = TimelinePluggedContentService.trendMessageLinkUrl(),
                                    linkText = TimelinePluggedContentService.trendMessageLinkTitle()
                            )))
        }
    }
}
