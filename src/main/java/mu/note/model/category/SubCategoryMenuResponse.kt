package mu.note.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps the subCategories list, which must be present and non-null in JSON.
 */
@JsonClass(generateAdapter = true)
data class SubCategoryMenuResponse(
    @Json(name = "subCategories") val subCategories: List<SubCategoryMenu>,
)
