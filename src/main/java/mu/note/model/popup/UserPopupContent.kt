/*
 * Describes the content a popup refers to. A note reference is built with type "Note", no url and
 * the note's key, and isNoteContent recognizes it by that type.
 */
package mu.note.model.popup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserPopupContent(
    @Json(name = "url") val url: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "key") val key: String?
) : Serializable {
    companion object {
        private const val TYPE_NOTE = "Note"
        fun generateNoteContent(noteKey: String) = UserPopupContent(null, TYPE_NOTE, noteKey)
    }

    val isNoteContent: Boolean
        get() = type == TYPE_NOTE
}
