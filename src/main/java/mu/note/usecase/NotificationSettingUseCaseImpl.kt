/*
 * Forwards each notification-setting call to SettingsRepository inside useCaseResult, so a thrown
 * failure returns as UseCaseResult.Error instead of propagating. Push notices come from
 * fetchNoticeCategories and mail notices from fetchMailNoticeCategories.
 */
package mu.note.usecase

import mu.note.model.api.ApiResponse
import mu.note.model.notice.NoticeCategory
import mu.note.repository.SettingsRepository
import retrofit2.Response

class NotificationSettingUseCaseImpl(private val settingsRepository: SettingsRepository) : NotificationSettingUseCase {

    override suspend fun fetchPushNotices(): UseCaseResult<ApiResponse<List<NoticeCategory>>> =
        useCaseResult { settingsRepository.fetchNoticeCategories() }

    override suspend fun fetchMailNotices(): UseCaseResult<ApiResponse<List<NoticeCategory>>> =
        useCaseResult { settingsRepository.fetchMailNoticeCategories() }

    /**
     * targetType, type and enable pass through to the repository unchanged.
     */
    override suspend fun updateNotice(targetType: String, type: String, enable: Boolean): UseCaseResult<Response<Void>> =
        useCaseResult { settingsRepository.updateNoticeSetting(targetType, type, enable) }
}
