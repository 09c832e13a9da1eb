/*
 * Wraps the list of menu entries under categories; the list and its items are declared non-null.
 */
package mu.note.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMenuResponse(
    @Json(name = "categories") val categories: List<CategoryMenu>,
)
