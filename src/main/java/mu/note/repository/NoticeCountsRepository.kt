/*
 * Declares the single call that reads unread notice counts, which the implementation forwards to
 * NoteClient.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.notice.NoticeCountResponse
import retrofit2.Response

/** Unread notice counts. */
interface NoticeCountsRepository {
    suspend fun fetchNoticeCount(): ApiResponse<NoticeCountResponse>
}
