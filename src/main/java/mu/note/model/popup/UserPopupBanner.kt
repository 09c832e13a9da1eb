/*
 * Holds an optional banner image URL and link URL, read from the image_url and link_url keys.
 */
package mu.note.model.popup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserPopupBanner(
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "link_url")
    val linkUrl: String?
) : Serializable
