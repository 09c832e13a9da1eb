/*
 * A page of notes read from JSON: contents may be null or absent, but is_last_page must be
 * present.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.note.Note

@JsonClass(generateAdapter = true)
data class MagazineSection(
    @Json(name = "contents") val contentList: List<Note>?,
    @Json(name = "is_last_page") val isLastPage: Boolean,
) : Serializable
