/*
 * Carries id, image_id, url and key read from JSON; each is nullable, so a missing key leaves
 * null, and Serializable allows Java serialization.
 */
package mu.note.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UploadImageResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "image_id") val imageId: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "key") val key: String?
) : Serializable
