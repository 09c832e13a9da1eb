/*
 * A menu entry with a required title and engName. The JSON key is literally engName, not snake
 * case.
 */
package mu.note.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryMenu(
    @Json(name = "title") val title: String,
    @Json(name = "engName") val engName: String,
) : Serializable
