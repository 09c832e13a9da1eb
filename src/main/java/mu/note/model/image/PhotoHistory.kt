/*
 * Holds one nullable Note, read from and written to the JSON key "content".
 */
package mu.note.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.note.Note

@JsonClass(generateAdapter = true)
data class PhotoHistory(
    @Json(name = "content")
    val content: Note?
) : Serializable
