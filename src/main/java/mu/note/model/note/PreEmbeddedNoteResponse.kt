/*
 * Holds a required key and a required flag telling whether a note's URL is embedded.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PreEmbeddedNoteResponse(
    @Json(name = "key") val key: String,
    @Json(name = "is_note_url_embedded") val isNoteUrlEmbedded: Boolean
) : Serializable
