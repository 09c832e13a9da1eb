/*
 * Wraps the nullable list read from the JSON field "authentications"; implements
 * java.io.Serializable.
 */
package mu.note.model.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AuthenticationListResponse(
    @Json(name = "authentications") val authenticationList: List<Authentication>?,
) : Serializable
