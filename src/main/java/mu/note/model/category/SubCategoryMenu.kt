/*
 * Serializable sub-category entry with a mutable interest flag and a factory built from a
 * Category.
 */
package mu.note.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubCategoryMenu(
    @Json(name = "title") val title: String,
    @Json(name = "engName") val engName: String,
    @Json(name = "parentDir") val parentDir: String,
) : Serializable {

    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var isInterestedSubCategory: Boolean = false

    companion object {
        /**
         * Returns null if name or engName is null.
         */
        fun convert(category: Category): SubCategoryMenu? {
            val resolveTitle = category.name ?: return null
            val resolveEngName = category.engName ?: return null
            return SubCategoryMenu(resolveTitle, resolveEngName, "")
        }
    }
}
