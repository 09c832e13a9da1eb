/*
 * The likes decoded from the JSON likes field, or null when absent.
 */
package mu.note.model.like

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LikeList(
    @Json(name = "likes") val likeList: List<Like>?,
) : Serializable
