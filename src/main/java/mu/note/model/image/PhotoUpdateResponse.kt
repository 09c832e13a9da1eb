/*
 * Holds the optional list of Photo entries read from a JSON contents key.
 */
package mu.note.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PhotoUpdateResponse(
  @Json(name = "contents")
  val contents: List<Photo>?
) : Serializable
