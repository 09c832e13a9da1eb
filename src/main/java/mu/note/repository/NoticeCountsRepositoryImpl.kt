package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.notice.NoticeCountResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Unread notice counts. Reached through [NoteClient] with this [context]. */
class NoticeCountsRepositoryImpl(val context: Context) : NoticeCountsRepository {
    /**
     * The request takes no arguments.
     */
    override suspend fun fetchNoticeCount(): ApiResponse<NoticeCountResponse> =
        NoteClient.builder(context).fetchNoticeCount()
}
