/*
 * Maps mfa_login_token, auth_type and user from JSON; each property is nullable, so a JSON null is
 * accepted for any of them.
 */
package mu.note.model.mfa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User

@JsonClass(generateAdapter = true)
data class MFALoginTokenResponse(
    @Json(name = "mfa_login_token") val mfaLoginToken: String?,
    @Json(name = "auth_type") val authType: String?,
    @Json(name = "user") val user: User?
) : Serializable
