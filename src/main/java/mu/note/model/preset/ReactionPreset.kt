/*
 * Holds one reaction image option read from JSON, with two mutable flags for preset status and
 * selection kept outside the constructor.
 */
package mu.note.model.preset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReactionPreset(
    @Json(name = "key")
    val key: String?,
    @Json(name = "kind")
    val kind: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "title")
    val title: String?
) : Serializable {
    /**
     * Because they are declared in the body, these flags take no part in the data class's equals,
     * hashCode, toString or copy.
     */
    var isPreset: Boolean = true
    var isSelected: Boolean = false
}
