/*
 * Declares reading the push and mail notice categories and switching one notice setting on or off.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.notice.NoticeCategory
import retrofit2.Response

/** Notice settings. */
interface SettingsRepository {
    suspend fun fetchNoticeCategories(): ApiResponse<List<NoticeCategory>>

    suspend fun fetchMailNoticeCategories(): ApiResponse<List<NoticeCategory>>

    suspend fun updateNoticeSetting(targetType: String, type: String, enable: Boolean): Response<Void>
}
