/*
 * Holds a trend pickup entry read from JSON, with every field nullable, and gives its name without
 * a leading hash sign.
 */
package mu.note.model.hashTag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.note.Note

@JsonClass(generateAdapter = true)
data class PagerTrendPickup(
    @Json(name = "name") val name: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "sponsor") val sponsor: String?,
    @Json(name = "sort_by") val sortBy: String?,
    @Json(name = "note") val note: Note?,
) {
    /**
     * A null name gives an empty string and "#tag" gives "tag"; only one leading "#" is removed,
     * and "a#b" comes back unchanged.
     */
    fun hashTagNameWithoutTag(): String {
        return if (name?.contains("#") == true) name.removePrefix("#")
        else name ?:""
    }
}
