package mu.note.usecase

import mu.note.model.api.ApiResponse
import mu.note.model.notice.NoticeCategory
import retrofit2.Response

/** The push and mail notice settings of the notification settings screen. */
interface NotificationSettingUseCase {

    /**
     * Push and mail settings are fetched separately.
     */
    suspend fun fetchPushNotices(): UseCaseResult<ApiResponse<List<NoticeCategory>>>

    suspend fun fetchMailNotices(): UseCaseResult<ApiResponse<List<NoticeCategory>>>

    /**
     * targetType and type pick the setting; enable turns it on or off.
     */
    suspend fun updateNotice(targetType: String, type: String, enable: Boolean): UseCaseResult<Response<Void>>
}
