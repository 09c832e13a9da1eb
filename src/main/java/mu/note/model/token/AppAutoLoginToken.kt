/*
 * Holds a possibly null auto-login token, read from and written to the JSON key token.
 */
package mu.note.model.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppAutoLoginToken(
    @Json(name = "token") val token: String?
)
