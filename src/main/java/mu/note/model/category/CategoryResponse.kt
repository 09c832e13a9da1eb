/*
 * Wraps an optional category list read from the "categories" key.
 */
package mu.note.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "categories") val categoryList: List<Category>?,
)
