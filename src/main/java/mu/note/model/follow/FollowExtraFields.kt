/*
 * Holds a follow's optional reaction text and image URL; it is Serializable so FollowResponse can
 * be serialized whole.
 */
package mu.note.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FollowExtraFields(
    @Json(name = "reaction_text") val reactionText: String?,
    @Json(name = "reaction_image_url") val reactionImageUrl: String?,
) : Serializable
