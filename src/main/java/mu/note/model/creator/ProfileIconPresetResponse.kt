/*
 * Response holding the presets array; absent or null presets leave the list null, not empty.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProfileIconPresetResponse(
    @Json(name = "presets") val presets: List<ProfileIconPreset>?,
) : Serializable
