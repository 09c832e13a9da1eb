/*
 * Describes one OAuth connection: a required provider string and active flag, plus optional extra
 * details.
 */
package mu.note.model.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuthConnection(
    @Json(name = "provider") val provider: String,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "extra_fields") val extraFields: OAuthConnectionExtra?,
)
