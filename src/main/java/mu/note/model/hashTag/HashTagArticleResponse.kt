/*
 * One page of notes decoded from JSON: the notes, a count, the next page number, and a last-page
 * flag.
 */
package mu.note.model.hashTag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.note.Note

@JsonClass(generateAdapter = true)
data class HashTagArticleResponse(
    @Json(name = "notes") val noteList: List<Note>?,
    @Json(name = "count") val count: Int,
    @Json(name = "next_page") val nextPage: Int?,
    @Json(name = "is_last_page") val isLastPage: Boolean,
) : Serializable
