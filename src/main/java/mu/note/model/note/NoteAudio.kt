/*
 * Holds a note's audio details, key, artist_name, cover, cover_key and downloadable, each optional
 * and null when missing from JSON.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoteAudio(
    @Json(name = "key") val key: String?,
    @Json(name = "artist_name") val artistName: String?,
    @Json(name = "cover") val cover: String?,
    @Json(name = "cover_key") val coverKey: String?,
    @Json(name = "downloadable") val downloadable: Boolean?,
) : Serializable
