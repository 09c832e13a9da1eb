/*
 * Holds the required list of HashTag objects found under the JSON key "hashtags".
 */
package mu.note.model.hashTag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HashTagList(
    @Json(name = "hashtags") val hashTagList: List<HashTag>
): Serializable {
}
