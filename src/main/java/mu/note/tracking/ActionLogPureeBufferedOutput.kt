/*
 * Turns each buffered Puree JSON batch into one TrackingActionLogRequest of records and posts it,
 * then tells Puree through AsyncResult whether the batch was sent.
 */
package mu.note.tracking

import com.cookpad.puree.PureeBufferedOutput
import kotlinx.coroutines.runBlocking
import mu.note.net.TrackingApi
import org.json.JSONArray
import org.json.JSONObject

/** Sends the buffered action logs to the tracking server as one action_log request. */
internal class ActionLogPureeBufferedOutput(private val trackingApi: TrackingApi) : PureeBufferedOutput() {

    override fun emit(jsonArray: JSONArray, result: AsyncResult) {
        // getString throws when a required key is absent, and this mapping runs before the try
        // below.
        val records = (0 until jsonArray.length()).map { toRecord(jsonArray.getJSONObject(it)) }
        val request = TrackingActionLogRequest(
            TrackingActionLogRequest.Data(TrackingActionLogRequest.Params(records))
        )
        val sent = try {
            // runBlocking waits for the suspend call on the emitting thread; a thrown error or an
            // unsuccessful response reports fail.
            runBlocking { trackingApi.postActionLog(request) }.isSuccessful
        } catch (e: Exception) {
            false
        }
        if (sent) result.success() else result.fail()
    }

    /**
     * user_id and prev_uuid become null when they are absent or JSON null, and contents is passed
     * on as a JSON string.
     */
    private fun toRecord(json: JSONObject) = TrackingActionLogRequest.TrackingActionLogRecord(
        kind = json.getString("kind"),
        tid = json.getString("tid"),
        userId = if (json.isNull("user_id")) null else json.getLong("user_id"),
        uuid = json.getString("uuid"),
        prevUuid = if (json.isNull("prev_uuid")) null else json.getString("prev_uuid"),
        referrer = json.getString("referrer"),
        url = json.getString("url"),
        actedAt = json.getString("acted_at"),
        contentsJsonString = json.getString("contents"),
    )
}
