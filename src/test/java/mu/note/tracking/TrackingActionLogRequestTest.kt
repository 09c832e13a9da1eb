/*
 * Builds a one-record action-log request and compares the app's Moshi output as exact text, so key
 * order matters. The record's contents string is embedded as a JSON object, not a quoted string.
 * The null fifth argument has no key at all, and kind action_log sits beside params under data.
 */
package mu.note.tracking

import mu.note.moshi.NoteMoshi
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingActionLogRequestTest {
    @Test
    fun recordsCarryTheirContentsJsonInline() {
        val record = TrackingActionLogRequest.TrackingActionLogRecord(
            "timeline", "tid", 5L, "u2", null, "android-HomeActivity", "android-NoteDetailActivity",
            "2024-01-01T00:00:00Z", """{"target_id":1}"""
        )
        val request = TrackingActionLogRequest(TrackingActionLogRequest.Data(TrackingActionLogRequest.Params(listOf(record))))
        assertEquals(
            """{"data":{"params":{"records":[{"kind":"timeline","tid":"tid","user_id":5,"uuid":"u2",""" +
                """"referrer":"android-HomeActivity","url":"android-NoteDetailActivity","acted_at":"2024-01-01T00:00:00Z",""" +
                """"contents":{"target_id":1}}]},"kind":"action_log"}}""",
            NoteMoshi.moshi().adapter(TrackingActionLogRequest::class.java).toJson(request)
        )
    }
}
