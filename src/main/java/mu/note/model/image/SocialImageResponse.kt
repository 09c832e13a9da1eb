/*
 * Holds an optional url string read from a JSON url key.
 */
package mu.note.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialImageResponse(
  @Json(name = "url")
  val url: String?
)
