package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.notice.TrendNotice
import retrofit2.Response

/** Trend notices on the home screen. */
interface TrendNoticeRepository {
    /**
     * Fetches the trend notices wrapped in the API's response envelope.
     */
    suspend fun fetchTrendNotices(): ApiResponse<List<TrendNotice>>
}
