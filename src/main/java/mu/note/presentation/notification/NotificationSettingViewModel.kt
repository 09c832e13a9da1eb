/*
 * Holds the notification settings screen state as LiveData and fills the push and mail notice
 * lists through the use case. Load failures are reported as formatted text in errorMessage. Each
 * toggle is handed to a separate coroutine closure. That closure reads isProcessing, calls the use
 * case, and calls updateNoticeItemState to change one item's enabled flag in the matching list.
 * When no use case is injected, nothing is fetched and both lists stay empty.
 */
package mu.note.presentation.notification

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.notice.NoticeCategory
import mu.note.model.notice.NoticeItem
import mu.note.model.notice.NoticeSettingType
import mu.note.tracking.EventTracker
import mu.note.usecase.NotificationSettingUseCase
import mu.note.usecase.UseCaseResult
import mu.note.util.MessageGenerator

class NotificationSettingViewModel(
    internal val useCase: NotificationSettingUseCase? = null,
    val notificationManager: NotificationManagerCompat? = null,
    internal val messageGenerator: MessageGenerator? = null,
    val eventTracker: EventTracker? = null
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>(null)
    val state = MutableLiveData<NotificationSettingState>(NotificationSettingState.None)
    /**
     * Plain flag that the toggle closure reads and writes to drop a toggle arriving while another
     * is running; it is not observed by the UI.
     */
    var isProcessing = false
    val isUpdating = MutableLiveData<Boolean>(false)
    val pushNoticeList = MutableLiveData<List<NoticeCategory>>(emptyList())
    val mailNoticeList = MutableLiveData<List<NoticeCategory>>(emptyList())

    /**
     * The two fetches run one after the other, push first, so isLoading stays true until both have
     * finished.
     */
    init {
        viewModelScope.launch {
            isLoading.postValue(true)
            fetchPushNoticeSettingList()
            fetchMailNoticeSettingList()
            isLoading.postValue(false)
        }
    }

    private suspend fun fetchMailNoticeSettingList() {
        val useCase = useCase ?: return
        // Any UseCaseResult that is neither Success nor Error is ignored, leaving the list
        // unchanged.
        when (val result = useCase.fetchMailNotices()) {
            is UseCaseResult.Success -> mailNoticeList.postValue(result.value.data ?: emptyList())
            is UseCaseResult.Error -> {
                errorMessage.postValue(
                    messageGenerator?.formatResource(R.string.NotificationSettingFragment_mail_notice_fetch_error)
                )
            }

            else -> Unit
        }
    }

    private suspend fun fetchPushNoticeSettingList() {
        val useCase = useCase ?: return
        // On success the push list gets an extra in-app notification category appended. If data is
        // null, an empty list is posted without that category.
        when (val result = useCase.fetchPushNotices()) {
            is UseCaseResult.Success -> pushNoticeList.postValue(
                result.value.data?.let { it + NoticeCategory.createInAppNotification() }
                    ?: emptyList()
            )

            is UseCaseResult.Error -> {
                errorMessage.postValue(
                    messageGenerator?.formatResource(R.string.NotificationSettingFragment_push_notice_fetch_error)
                )
            }

            else -> Unit
        }
    }

    fun onNoticeMenuStateChanged(noticeItem: NoticeItem, isEnabled: Boolean, type: NoticeSettingType) {
        viewModelScope.launch(block = NotificationSettingViewModelOnNoticeMenuStateChangedClosure(this, noticeItem, isEnabled, type))
    }

    internal fun updateNoticeItemState(
        type: NoticeSettingType,
        noticeItem: NoticeItem,
        isEnabled: Boolean
    ) {
        // The setting type decides which list is rewritten, so a push toggle never touches the
        // mail list.
        val liveData = if (type.isPush) pushNoticeList else mailNoticeList
        val preferenceList = useCase?.let {
            liveData.value?.map { category ->
                if (category.noticeItemList?.contains(noticeItem) == true) {
                    val newNoticeItemList = category.noticeItemList.map { item ->
                        if (item.type == noticeItem.type) {
                            item.copy(enabled = isEnabled)
                        } else {
                            item
                        }
                    }

                    category.copy(
                        noticeItemList = newNoticeItemList
                    )
                } else {
                    category
                }
            }
        }
        // This uses setValue rather than postValue, so it must run on the main thread, which
        // viewModelScope's default dispatcher provides for the toggle closure.
        liveData.value = preferenceList
    }
}
