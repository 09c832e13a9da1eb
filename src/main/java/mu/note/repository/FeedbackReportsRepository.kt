package mu.note.repository

import okhttp3.RequestBody
import retrofit2.Response

/** "Not interested" feedback on timeline items. */
interface FeedbackReportsRepository {
    suspend fun deleteFeedbackReport(body: RequestBody?): Response<Void>
}
