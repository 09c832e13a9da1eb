/*
 * Carries notes, a total count and a last-page flag from JSON; every field is nullable, so absent
 * keys stay null.
 */
package mu.note.model.ownNote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.note.Note

@JsonClass(generateAdapter = true)
data class OwnNoteResponse(
    @Json(name = "notes")
    val notes: List<Note>?,
    @Json(name = "total_count")
    val totalCount: Int?,
    @Json(name = "is_last_page")
    val isLastPage: Boolean?
)
