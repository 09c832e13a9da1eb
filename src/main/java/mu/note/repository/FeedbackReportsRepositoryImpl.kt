/*
 * Forwards both calls unchanged to NoteClient, getting the client from NoteClient.builder(context)
 * each time.
 */
package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient
import okhttp3.RequestBody
import retrofit2.Response

/** "Not interested" feedback on timeline items. Reached through [NoteClient] with this [context]. */
class FeedbackReportsRepositoryImpl(val context: Context) : FeedbackReportsRepository {
    override suspend fun deleteFeedbackReport(body: RequestBody?): Response<Void> =
        NoteClient.builder(context).deleteFeedbackReport(body)

    /**
     * The String parameter named context shadows the Context property, so this.context is needed
     * for builder; the String is what gets forwarded.
     */
    override suspend fun postFeedbackReport(reportableId: Long, reportableType: String?, kind: String?, sourceType: String?, sourceId: Long?, context: String?, model: String?): Response<Void> =
        NoteClient.builder(this.context).postFeedbackReport(reportableId, reportableType, kind, sourceType, sourceId, context, model)
}
