/*
 * Pairs a year_month string with a note_count; either may be null or missing in JSON.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoteArchiveListResponse(
    @Json(name = "year_month") val yearMonth: String?,
    @Json(name = "note_count") val noteCount: Int?,
) : Serializable
