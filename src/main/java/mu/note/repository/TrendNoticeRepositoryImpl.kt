package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.notice.TrendNotice
import mu.note.net.NoteClient
import retrofit2.Response

/** Trend notices on the home screen. Reached through [NoteClient] with this [context]. */
class TrendNoticeRepositoryImpl(val context: Context) : TrendNoticeRepository {
    /**
     * Nothing is caught here: a network failure throws to the caller.
     */
    override suspend fun fetchTrendNotices(): ApiResponse<List<TrendNotice>> =
        NoteClient.builder(context).fetchTrendNotices()
}
