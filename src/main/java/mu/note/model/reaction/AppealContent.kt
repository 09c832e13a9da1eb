/*
 * Holds an optional image and text, mapped from JSON by Moshi and Serializable.
 */
package mu.note.model.reaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppealContent(
    @Json(name = "image")
    val image: String?,
    @Json(name = "text")
    val text: String?,
) : Serializable
