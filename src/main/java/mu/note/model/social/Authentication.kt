/*
 * Holds a provider name and an email, both optional strings, for Moshi to read and write.
 */
package mu.note.model.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Authentication(
    @Json(name = "provider") val provider: String?,
    @Json(name = "email") val email: String?,
) : Serializable
