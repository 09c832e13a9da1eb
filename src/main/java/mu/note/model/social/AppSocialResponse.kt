package mu.note.model.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * expires_in is kept as a string, so a JSON number there is read as its text. The constructor
 * defaults apply only to direct Kotlin callers.
 */
@JsonClass(generateAdapter = true)
data class AppSocialResponse(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "expires_in") val expiresIn: String?,
    // "sign_up" for an account no note user has: the key signs it up under a note ID
    @Json(name = "status") val status: String? = null,
    @Json(name = "social_register_key") val socialRegisterKey: String? = null,
) : Serializable
