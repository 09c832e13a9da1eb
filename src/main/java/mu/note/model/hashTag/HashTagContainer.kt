/*
 * Wraps one required HashTag under the JSON key "hashtag", for Serializable transport.
 */
package mu.note.model.hashTag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HashTagContainer(
    @Json(name = "hashtag") val hashTag: HashTag
): Serializable {
}
