/*
 * Wraps the list of reaction presets that the JSON sends under the images key; the list may be
 * null.
 */
package mu.note.model.preset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReactionPresetResponse(
    @Json(name = "images")
    val presetList: List<ReactionPreset>?
) : Serializable
