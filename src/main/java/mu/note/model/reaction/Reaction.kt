/*
 * Holds an optional reaction text and image URL read from JSON.
 */
package mu.note.model.reaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Reaction(
    @Json(name = "reaction_text")
    val text: String?,
    @Json(name = "reaction_image_url")
    val imageUrl: String?,
) : Serializable
