/*
 * Holds a trend notice read from JSON with snake_case date keys, and decides whether the notice
 * should be shown right now.
 */
package mu.note.model.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import mu.note.util.DateFormatter

@JsonClass(generateAdapter = true)
data class TrendNotice(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "start_at")
    val startAt: String? = null,
    @Json(name = "end_at")
    val endAt: String? = null
) {
    /**
     * Returns true only when text and url are non-empty and now falls strictly between the parsed
     * bounds, so a start equal to the current instant gives false.
     */
    fun isShowTrendAnnounce(): Boolean {
        if (text.isNullOrEmpty() || url.isNullOrEmpty()) return false
        val now = Date()
        // A missing or unparsable bound counts as satisfied
        val started = startAt?.let { DateFormatter.parseDate(it) }?.before(now) ?: true
        val notEnded = endAt?.let { DateFormatter.parseDate(it) }?.after(now) ?: true
        return started && notEnded
    }
}
