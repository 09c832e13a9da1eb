/*
 * A single nullable string, read from the JSON urlname field into suggestion.
 */
package mu.note.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AvailableUrlNameResponse(
    @Json(name = "urlname") val suggestion: String?,
) : Serializable
