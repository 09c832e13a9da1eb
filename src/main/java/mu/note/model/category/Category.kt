/*
 * Holds the name and eng_name strings of a JSON object, both nullable; it is also
 * Java-serializable.
 */
package mu.note.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "name") val name: String?,
    @Json(name = "eng_name") val engName: String?,
) : Serializable
