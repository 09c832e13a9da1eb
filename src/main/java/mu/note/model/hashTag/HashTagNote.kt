/*
 * Pairs a required HashTag with an optional integer id and an optional "created_at" string.
 */
package mu.note.model.hashTag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HashTagNote(
    @Json(name = "id") val id: Int?,
    @Json(name = "hashtag") val hashTag: HashTag,
    @Json(name = "created_at") val createdAt: String?
): Serializable {
}
