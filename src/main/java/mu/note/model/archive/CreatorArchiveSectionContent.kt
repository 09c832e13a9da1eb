/*
 * One month entry parsed by Moshi, where the JSON key num is read into count.
 */
package mu.note.model.archive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatorArchiveSectionContent(
    @Json(name = "month") val month: String,
    @Json(name = "summary_date") val summaryDate: String,
    @Json(name = "num") val count: Int
)
