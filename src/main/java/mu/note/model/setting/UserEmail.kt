/*
 * Holds one nullable email read from or written to the JSON key email.
 */
package mu.note.model.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEmail(
    @Json(name = "email")
    val email: String?
)
