package mu.note.presentation.timeline.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.cookpad.puree.Puree
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.timeline.AllTimelineAdapter
import mu.note.model.creator.User
import mu.note.model.feedback.FeedbackContext
import mu.note.model.feedback.FeedbackKind
import mu.note.model.feedback.FeedbackReportableType
import mu.note.model.note.Note
import mu.note.model.pager.PagerContext
import mu.note.model.pager.PagerSectionType
import mu.note.model.timeline.AllTimelineContentLog
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.notification.GlobalRelay
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.home.HomeViewModel
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.presentation.noteList.FollowingNoteListActivity
import mu.note.presentation.pager.PagerNoteListActivity
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.repository.FeedbackReportsRepository
import mu.note.repository.FeedbackReportsRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PagersRepository
import mu.note.repository.PagersRepositoryImpl
import mu.note.service.AccountService
import mu.note.service.FirebaseService
import mu.note.service.OSVerificationService
import mu.note.service.TimelinePluggedContentService
import mu.note.tracking.ActedArea
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.EventTracker
import mu.note.tracking.PureeActionLogRecord
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AllTimelinePresenterImpl(
    view: AllTimelineFragment,
    viewModel: AllTimelineViewModel,
    pagersRepository: PagersRepositoryImpl,
    notesRepository: NotesRepositoryImpl,
    feedbackReportsRepository: FeedbackReportsRepositoryImpl
) : AllTimelinePresenter {
    var eventTracker: EventTracker? = null
    var isRefreshPending: Boolean = false
    var page: Int = 0
    var isLoading: Boolean = false
    val view: AllTimelineView = view
    val viewModel: AllTimelineViewModel = viewModel
    val pagersRepository: PagersRepository = pagersRepository
    val notesRepository: NotesRepository = notesRepository
    val feedbackReportsRepository: FeedbackReportsRepository = feedbackReportsRepository
    val actedArea: ActedArea = ActedArea.HomeTimelineHorizon
    val disposables = CompositeDisposable()

    fun init(eventTracker: EventTracker, homeViewModel: HomeViewModel, lifecycleOwner: LifecycleOwner) {
        this.eventTracker = eventTracker
        viewModel.adapter.value = AllTimelineAdapter(this)
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { fetchContentList(1) }
        viewModel.retryListener.value = ClickActionListener(this, 22)
        homeViewModel.reselectedTab.observe(lifecycleOwner, Observer { AllTimelinePresenterImplInitClosure3(this).invoke(it) })
        disposables.add(GlobalRelay.timelinePluggedContentUpdatedRelay.subscribe { AllTimelinePresenterImplInitClosure4(this).invoke(it as GlobalRelay.Empty) })
        disposables.add(GlobalRelay.trendMessageCloseRelay.subscribe { AllTimelinePresenterImplInitClosure5(this).invoke(it as GlobalRelay.Empty) })
        fetchContentList(1)
    }

    fun destroy() {
        disposables.clear()
    }

    // Marks a note of the given section as "not interested" (or not) and redraws that section.
    fun setNoteNotInterested(sectionType: PagerSectionType, noteId: Long, notInterested: Boolean) {
        val adapter = viewModel.notes.value ?: return
        adapter.items.forEachIndexed { position, section ->
            if (section.sectionType != sectionType) return@forEachIndexed
            val note = section.noteList?.find { it.id == noteId } ?: return@forEachIndexed
            note.isNotInterested = notInterested
            adapter.notifyItemUpdated(position, section)
        }
    }

    fun openCreatorProfile(sectionType: PagerSectionType, creator: User) {
        val fragment = view as AllTimelineFragment
        fragment.startActivity(CreatorActivity.createIntent(fragment.requireContext(), "https://timeline-app.example", creator))
    }

    fun sendFeedbackReport(
        reportableId: Long,
        reportableType: FeedbackReportableType,
        context: FeedbackContext,
        recommendSource: String?,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        eventTracker?.trackNotInterestedPost(reportableId, reportableType.value, null, null, context.value, recommendSource)

        CoroutineScope(Dispatchers.Main).launch(
            block = AllTimelinePresenterImplSendFeedbackReportClosure(this, reportableId, reportableType, context, recommendSource, callback)
        )
    }

    fun deleteFeedbackReport(
        reportableId: Long,
        reportableType: FeedbackReportableType,
        context: FeedbackContext,
        recommendSource: String?,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        eventTracker?.let {
            val bundle = Bundle()
            bundle.putLong("reportable_id", reportableId)
            bundle.putString("reportable_type", reportableType.value)
            bundle.putString("context", context.value)
            if (recommendSource != null) {
                bundle.putString("model", recommendSource)
            }
            it.sendEvent(bundle, "not_interested_delete")
        }
        val reportJsonString = JSONObject().apply {
            put("reportable_id", reportableId)
            put("reportable_type", reportableType.value)
            put("kind", FeedbackKind.NO_INTEREST.value)
            put("context", context.value)
            if (recommendSource != null) {
                put("model", recommendSource)
            }
        }.toString()
        val bodyJson = reportJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = feedbackReportsRepository.deleteFeedbackReport(bodyJson)
                callback(response.isSuccessful, null)
            } catch (e: Throwable) {
                callback(false, null)
            }
        }
    }

    fun updateTimelineState() {
        // The OS support header is shown when the device's API level is below the remotely configured minimum
        // and the announcement has not been closed.
        val osHeaderShown = OSVerificationService.listener?.run {
            FirebaseService.remoteConfigLocalDataSource
                ?.fetchCurrentDataStore()
                ?.osMinimalSupportVersion
                ?.let {
                    val displayCondition = OSVerificationService.osSupportDataSource?.isClosed()
                    if (displayCondition != null && displayCondition) {
                        return@let false
                    }
                    val minimalSupportVersion = try {
                        it.toInt()
                    } catch (e: Exception) {
                        return@let false
                    }
                    Build.VERSION.SDK_INT < minimalSupportVersion
                } ?: false
        } ?: false

        if (viewModel.isLoading.value != true) {
            viewModel.notes.value?.let {
                it.updateHeaderState(osHeaderShown, it.trendHeaderShown)
            }
        }

        val isTrendMessageShowing = TimelinePluggedContentService.isPlugged()
        viewModel.notes.value?.let {
            it.updateHeaderState(it.osSupportHeaderShown, isTrendMessageShowing)
        }

        if (TimelinePluggedContentService.isPlugged()) {
            val contents = ActionLogRecordContents.TrendMessageContents(
                TimelinePluggedContentService.trendMessageLink(),
                TimelinePluggedContentService.trendMessageTitle(),
                TimelinePluggedContentService.trendMessageBody()
            )
            Puree.send(PureeActionLogRecord.create(ActionLogKind.TREND_MESSAGE_LINK, contents))
        }
    }

    fun fetchContentList(startPage: Int) {
        if (isLoading || !(view as AllTimelineFragment).isReady()) {
            return
        }
        isLoading = true
        if (startPage == 1) {
            viewModel.isLoading.value = true
            viewModel.errorMessage.value?.reset()
        }
        viewModel.isRefreshing.value = false

        CoroutineScope(Dispatchers.Main).launch(block = AllTimelinePresenterImplFetchContentListClosure(this, startPage))
    }

    override fun retryLoading() {
        if (isRefreshPending && (view as AllTimelineFragment).isReady()) {
            viewModel.notes.value?.showLoading()
            fetchContentList(page)
        }
    }

    fun onSectionMoreClicked(viewType: PagerSectionType, pagerId: String?, tag: String?) {
        val fragment = view as AllTimelineFragment
        when (viewType) {
            PagerSectionType.FOLLOWING_NOTES -> {
                fragment.startActivity(Intent(fragment.requireContext(), FollowingNoteListActivity::class.java))
            }
            PagerSectionType.RECOMMENDED_NOTES -> {
                fragment.startActivity(PagerNoteListActivity.createIntent(fragment.requireContext(), PagerContext.RECOMMENDED_TOP, pagerId))
            }
            PagerSectionType.HASHTAG_NOTES -> {
                if (pagerId == null) {
                    return
                }
                if (tag != null) {
                    fragment.startActivity(PagerNoteListActivity.createIntent(fragment.requireContext(), PagerContext.INTEREST_LABEL_TOP, pagerId))
                } else {
                    fragment.startActivity(SearchActivity.createIntent(fragment.requireContext(), null, pagerId))
                }
            }
            else -> {}
        }
    }

    fun onHashTagHideClicked(hashTagId: Long) {
        sendFeedbackReport(
            reportableId = hashTagId,
            reportableType = FeedbackReportableType.HASH_TAG,
            context = FeedbackContext.TIMELINE,
            recommendSource = null,
            callback = AllTimelinePresenterImplOnHashTagHideClickedClosure(this, hashTagId)
        )
    }

    fun onHashTagFeedbackRevertClicked(hashTagId: Long) {
        deleteFeedbackReport(
            reportableId = hashTagId,
            reportableType = FeedbackReportableType.HASH_TAG,
            context = FeedbackContext.TIMELINE,
            recommendSource = null,
            callback = AllTimelinePresenterImplOnHashTagFeedbackRevertClickedClosure(this, hashTagId)
        )
    }

    fun onTimelineNoInterestClicked(viewType: PagerSectionType, note: Note) {
        note.id?.let {
            sendFeedbackReport(
                reportableId = it,
                reportableType = FeedbackReportableType.NOTE,
                context = FeedbackContext.TIMELINE,
                recommendSource = note.recommendSource,
                callback = AllTimelinePresenterImplOnTimelineNoInterestClickedClosure(this, viewType, it)
            )
        }
    }

    fun onTimelineFeedbackRevertClicked(viewType: PagerSectionType, note: Note) {
        note.id?.let {
            deleteFeedbackReport(
                reportableId = it,
                reportableType = FeedbackReportableType.NOTE,
                context = FeedbackContext.TIMELINE,
                recommendSource = note.recommendSource,
                callback = AllTimelinePresenterImplOnTimelineFeedbackRevertClickedClosure(this, viewType, it)
            )
        }
    }

    fun onTimelineNoteClicked(
        viewType: PagerSectionType,
        note: Note,
        sectionContentPosition: Int,
        sectionPosition: Int,
        sectionId: String?,
        contentLog: AllTimelineContentLog?,
        hasNoInterestButton: Boolean
    ) {
        val fragment = view as AllTimelineFragment
        fragment.startActivity(NoteDetailActivity.createIntent(fragment.requireContext(), note.key, null, "https://timeline-app.example"))

        eventTracker?.trackTapNote(actedArea.name, note)
        eventTracker?.trackTapNoteFromTimeline(note, sectionPosition, actedArea.name, hasNoInterestButton)

        val noteActionLogKind = when (viewType) {
            PagerSectionType.FOLLOWING_NOTES -> {
                ActionLogKind.TIMELINE_CLICK
            }
            PagerSectionType.RECOMMENDED_NOTES -> {
                ActionLogKind.RECOMMEND_NOTE_IN_TIMELINE_CLICK
            }
            PagerSectionType.HASHTAG_NOTES -> {
                ActionLogKind.HASH_TAG_IN_TIMELINE_NOTES_CLICK
            }
            PagerSectionType.USER_REVIEWED_NOTES -> {
                ActionLogKind.USER_REVIEWED_NOTE_IN_TIMELINE_CLICK
            }
            else -> {
                null
            }
        }
        if (noteActionLogKind != null) {
            fragment.logTimelineNote(
                sectionContentPosition,
                sectionPosition,
                sectionId,
                note,
                contentLog,
                noteActionLogKind
            )
        }
    }

    fun onTimelineNoteLikeClicked(refresh: Function3<Int, Note, List<Note>, Unit>, note: Note) {
        val willLike = !note.isLiked
        if (willLike) {
            eventTracker?.trackTapLike(actedArea.name, note)
        } else {
            eventTracker?.trackTapUnlike(actedArea.name, note)
        }

        val callback = AllTimelinePresenterImplOnTimelineNoteLikeClickedApiCallbackClosure(willLike, note, refresh, this)

        if (willLike) {
            CoroutineScope(Dispatchers.Main).launch(block = AllTimelinePresenterImplLikeNoteClosure(this, note.key, callback))
        } else {
            CoroutineScope(Dispatchers.Main).launch(block = AllTimelinePresenterImplUnlikeNoteClosure(this, note.key, callback))
        }
    }

    fun onTimelineNoteReportClicked(note: Note) {
        val fragment = view as AllTimelineFragment
        if (AccountService.isEmailUnconfirmed()) {
            fragment.showEmailUnconfirmedDialog()
        } else {
            fragment.startActivity(
                ViolationReportActivity.createIntent(
                    fragment.requireContext(),
                    note.key,
                    ViolationReportContent.NOTE,
                    ViolationReportSource.TIMELINE
                )
            )
        }
    }

    fun onTimelineNoteShareClicked(note: Note, provider: Provider) {
        val key = note.key
        val callback = AllTimelinePresenterImplOnTimelineNoteShareClickedClosure(note, this, provider)
        CoroutineScope(Dispatchers.Main).launch(block = AllTimelinePresenterImplFetchNoteExtraClosure(this, key, callback))
    }

    fun onOSSupportAnnouncementCloseClicked() {
        CoroutineScope(Dispatchers.IO).launch(block = AllTimelinePresenterImplOnOSSupportAnnouncementCloseClickedClosure())
        if (viewModel.isLoading.value != true) {
            viewModel.notes.value?.let {
                it.updateHeaderState(false, it.trendHeaderShown)
            }
        }
    }

    fun onRecommendCreatorCloseClicked() {
        eventTracker?.let { EventTracker.logEvent(it, "recommend_creator_close") }

        CoroutineScope(Dispatchers.IO).launch(block = AllTimelinePresenterImplOnRecommendCreatorCloseClickedClosure())

        viewModel.notes.value?.let { adapter ->
            val section = adapter.items.find {
                it.sectionType == PagerSectionType.RECOMMENDED_USERS
            } ?: return
            section.isNotInterested = true
            val position = adapter.findPositionBySectionType(PagerSectionType.RECOMMENDED_USERS) ?: return
            adapter.notifyItemUpdated(position, section)
        }
    }

    fun onRecommendCreatorNoInterestClicked(recommendedCreator: User) {
        recommendedCreator.id?.let {
            sendFeedbackReport(
                reportableId = it,
                reportableType = FeedbackReportableType.USER,
                context = FeedbackContext.TIMELINE,
                recommendSource = recommendedCreator.recommendSource ?: recommendedCreator.recommendSourceForBackwardCompatibility,
                callback = AllTimelinePresenterImplOnRecommendCreatorNoInterestClickedClosure(this, recommendedCreator)
            )
        }
    }

    fun onRecommendCreatorFeedbackRevertClicked(recommendedCreator: User) {
        recommendedCreator.id?.let {
            deleteFeedbackReport(
                reportableId = it,
                reportableType = FeedbackReportableType.USER,
                context = FeedbackContext.TIMELINE,
                recommendSource = recommendedCreator.recommendSource ?: recommendedCreator.recommendSourceForBackwardCompatibility,
                callback = AllTimelinePresenterImplOnRecommendCreatorFeedbackRevertClickedClosure(this, recommendedCreator)
            )
        }
    }

    fun onRecommendCreatorSectionRevertClicked() {
        CoroutineScope(Dispatchers.IO).launch(block = AllTimelinePresenterImplOnRecommendCreatorSectionRevertClickedClosure())

        viewModel.notes.value?.let { adapter ->
            val section = adapter.items.find {
                it.sectionType == PagerSectionType.RECOMMENDED_USERS
            } ?: return
            section.isNotInterested = false
            val position = adapter.findPositionBySectionType(PagerSectionType.RECOMMENDED_USERS) ?: return
            adapter.notifyItemUpdated(position, section)
        }
    }

    override fun logTimelineNoteAction(
        sectionType: PagerSectionType,
        note: Note,
        sectionContentPosition: Int,
        sectionPosition: Int,
        sectionId: String?,
        contentLog: AllTimelineContentLog
    ) {
        val noteActionLogKind = when (sectionType) {
            PagerSectionType.FOLLOWING_NOTES -> {
                ActionLogKind.TIMELINE
            }
            PagerSectionType.RECOMMENDED_NOTES -> {
                ActionLogKind.RECOMMEND_NOTE_IN_TIMELINE
            }
            PagerSectionType.HASHTAG_NOTES -> {
                ActionLogKind.HASH_TAG_IN_TIMELINE_NOTES
            }
            PagerSectionType.USER_REVIEWED_NOTES -> {
                ActionLogKind.USER_REVIEWED_NOTE_IN_TIMELINE
            }
            else -> {
                null
            }
        }
        if (noteActionLogKind != null) {
            (view as AllTimelineFragment).logTimelineNote(
                sectionContentPosition,
                sectionPosition,
                sectionId,
                note,
                contentLog,
                noteActionLogKind
            )
        }
    }
}
