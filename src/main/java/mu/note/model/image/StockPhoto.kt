/*
 * Wraps an optional StockPhotoImage read from the JSON stock_photo_image key.
 */
package mu.note.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StockPhoto(
  @Json(name = "stock_photo_image")
  val stockPhotoImage: StockPhotoImage?
) : Serializable
