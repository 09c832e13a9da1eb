/*
 * Reports are posted as separate fields but withdrawn with a ready-made RequestBody, so callers
 * build the delete body themselves.
 */
package mu.note.repository

import okhttp3.RequestBody
import retrofit2.Response

/** "Not interested" feedback on timeline items. */
interface FeedbackReportsRepository {
    suspend fun deleteFeedbackReport(body: RequestBody?): Response<Void>

    suspend fun postFeedbackReport(reportableId: Long, reportableType: String?, kind: String?, sourceType: String?, sourceId: Long?, context: String?, model: String?): Response<Void>
}
