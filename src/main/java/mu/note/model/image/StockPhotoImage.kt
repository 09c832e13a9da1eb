/*
 * Holds an optional numeric id read from the JSON id key.
 */
package mu.note.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StockPhotoImage(
  @Json(name = "id")
  val id: Long?
) : Serializable
