/*
 * Holds one timeline content log entry with snake_case JSON keys, convertible into the
 * camelCase-keyed class.
 */
package mu.note.model.timeline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllTimelineContentLog(
    @Json(name = "content_id")
    val contentId: Int?,
    @Json(name = "content_type")
    val contentType: String?
) {
    /**
     * Copies both fields unchanged, nulls included; only the JSON key names differ.
     */
    fun toCamelCase(): AllTimelineContentLogCamelCase = AllTimelineContentLogCamelCase(
        contentId = contentId,
        contentType = contentType
    )
}
