/*
 * Holds one link entry decoded from snake_case JSON keys. Every field is nullable, so a missing or
 * null key yields null instead of a parse failure.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomLink(
    @Json(name ="id")
    val id: Long?,
    @Json(name ="title")
    val title: String?,
    @Json(name ="description")
    val description: String?,
    @Json(name ="url")
    val url: String?,
    @Json(name ="background_color_code")
    val backgroundColorCode: String?,
    @Json(name ="text_color_code")
    val textColorCode: String?,
    @Json(name ="sort_order")
    val sortOrder: Int?
)
