/*
 * An access token, a refresh token and their expiry decoded from JSON. Every field is a nullable
 * string, expires_in included.
 */
package mu.note.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AccountTokenResponse(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "expires_in") val expiresIn: String?,
) : Serializable
