/*
 * Holds one year's archive counts: the year string, a total number, a show flag and a list of
 * ArchiveNoteSummary entries, each mapped from its snake_case JSON key.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ArchiveNoteCounter(
    @Json(name = "year") val year: String,
    @Json(name = "total_num") val totalNum: Int,
    @Json(name = "show") val show: Boolean,
    @Json(name = "counters") val counters: List<ArchiveNoteSummary>
): Serializable
