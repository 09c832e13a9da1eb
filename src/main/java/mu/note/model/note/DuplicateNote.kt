/*
 * Holds one optional note_key read from JSON; null when missing or null.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DuplicateNote(
    @Json(name = "note_key") val noteKey: String?,
) : Serializable
