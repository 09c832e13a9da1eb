/*
 * Holds one page of notes with paging data and a total count; every field is nullable, so any key
 * may be absent.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReviewedNoteResponse(
    @Json(name = "notes")
    val noteList: List<Note>?,
    @Json(name = "is_last_page")
    val isLastPage: Boolean?,
    @Json(name = "next_page")
    val nextPage: Int?,
    @Json(name = "total_count")
    val totalCount: Int?
)
