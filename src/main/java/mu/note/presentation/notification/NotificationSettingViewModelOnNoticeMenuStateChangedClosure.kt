/*
 * Runs one notification toggle as the coroutine body launched by onNoticeMenuStateChanged. It is
 * guarded by the view model's isProcessing flag. Last-viewed-note items are saved through the
 * local data source and shown at once. Other items go through the use case, and the list changes
 * only when the response reports success; otherwise an error message is posted.
 */
package mu.note.presentation.notification

import kotlinx.coroutines.CoroutineScope
import mu.note.R
import mu.note.model.notice.NoticeItem
import mu.note.model.notice.NoticeSettingType
import mu.note.service.LastViewedNoteService
import mu.note.usecase.UseCaseResult

internal class NotificationSettingViewModelOnNoticeMenuStateChangedClosure(
    private val model: NotificationSettingViewModel,
    private val noticeItem: NoticeItem,
    private val isEnabled: Boolean,
    private val noticeSettingType: NoticeSettingType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A toggle arriving while another is in flight returns here, leaving the lists as they
        // were.
        if (model.isProcessing) return
        model.isProcessing = true

        // LastViewedNote는 LastViewedNoteService를 통해 처리
        if (noticeItem.isLastViewedNote) {
            LastViewedNoteService.localDataSource?.setNotificationEnabled(isEnabled)
            // UI 즉시 업데이트
            model.updateNoticeItemState(noticeSettingType, noticeItem, isEnabled)
            // The flag must be cleared before this early return, or every later toggle would be
            // dropped.
            model.isProcessing = false
            return
        }

        // Without a use case the result is null, no branch matches, and only the flag is reset.
        val result = model.useCase?.updateNotice(noticeSettingType.apiTargetType, noticeItem.type, isEnabled)
        when (result) {
            is UseCaseResult.Success -> {
                if (result.value.isSuccessful) {
                    model.updateNoticeItemState(noticeSettingType, noticeItem, isEnabled)
                } else {
                    model.errorMessage.postValue(
                        model.messageGenerator?.formatResource(R.string.notice_update_error)
                    )
                }
            }

            is UseCaseResult.Error -> {
                model.errorMessage.postValue(model.messageGenerator?.describeError(result.error))
            }

            else -> Unit
        }
        // Cleared after every outcome, so the next toggle is accepted.
        model.isProcessing = false
    }
}
