/*
 * Implements SettingsRepository by forwarding to NoteClient. The two category reads map to
 * separate client calls, one for the push list and one for the mail list.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.notice.NoticeCategory
import mu.note.net.NoteClient
import retrofit2.Response

/** Notice settings. Reached through [NoteClient] with this [context]. */
class SettingsRepositoryImpl(val context: Context) : SettingsRepository {
    /**
     * Reads the push settings list through fetchPushNoticeSettingList; the mail list is read by
     * the method below.
     */
    override suspend fun fetchNoticeCategories(): ApiResponse<List<NoticeCategory>> =
        NoteClient.builder(context).fetchPushNoticeSettingList()

    override suspend fun fetchMailNoticeCategories(): ApiResponse<List<NoticeCategory>> =
        NoteClient.builder(context).fetchMailNoticeSettingList()

    override suspend fun updateNoticeSetting(targetType: String, type: String, enable: Boolean): Response<Void> =
        NoteClient.builder(context).updateNoticeSetting(targetType, type, enable)
}
