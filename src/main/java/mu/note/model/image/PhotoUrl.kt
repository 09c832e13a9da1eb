/*
 * Holds a photo's image links, where original and image_url are required strings and
 * stock_photo_thumb may be null.
 */
package mu.note.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PhotoUrl(
  @Json(name = "original")
  val original: String,
  @Json(name = "stock_photo_thumb")
  val stockPhotoThumb: String?,
  @Json(name = "image_url")
  val imageUrl: String
) : Serializable
