/*
 * Mirrors AllTimelineContentLog under camelCase JSON keys, with each nullable field tagged by the
 * SerializeNull qualifier.
 */
package mu.note.model.timeline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.moshi.SerializeNull

@JsonClass(generateAdapter = true)
data class AllTimelineContentLogCamelCase(
    @Json(name = "contentId") @SerializeNull
    val contentId: Int?,
    @Json(name = "contentType") @SerializeNull
    val contentType: String?
)
