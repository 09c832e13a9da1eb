/*
 * A social content link whose type and url are required, while id may be null.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SocialContent(
    @Json(name = "id") val id: Long?,
    @Json(name = "type") val type: String,
    @Json(name = "url") val url: String,
) : Serializable
