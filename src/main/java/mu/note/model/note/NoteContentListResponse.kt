/*
 * A page of notes with a required is_last_page flag; contents may be null or absent.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoteContentListResponse(
    @Json(name = "contents") val contentList: List<Note>?,
    @Json(name = "is_last_page") val isLastPage: Boolean,
) : Serializable
