/*
 * Holds the flag read from the JSON name enabled; null when that name is null or absent.
 */
package mu.note.model.mfa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MFAStatusResponse(
    @Json(name = "enabled") val isEnabled: Boolean?,
) : Serializable
