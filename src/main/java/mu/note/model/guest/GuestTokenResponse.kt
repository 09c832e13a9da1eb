/*
 * Holds a guest access token, its expiry and its refresh token as nullable strings, so any absent
 * key leaves its field null.
 */
package mu.note.model.guest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestTokenResponse(
    @Json(name = "access_token")
    val accessToken: String?,
    @Json(name = "expires_in")
    val expiresIn: String?,
    @Json(name = "refresh_token")
    val refreshToken: String?
)
