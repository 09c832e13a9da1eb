/*
 * One archive entry holding a summary date, a month label and a count, all non-null.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ArchiveNoteSummary(
    @Json(name = "summary_date") val summaryDate: String,
    @Json(name = "month") val month: String,
    @Json(name = "num") val num: Int
): Serializable
