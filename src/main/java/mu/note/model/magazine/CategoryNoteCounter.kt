/*
 * Note counts for one hashtag: id, name, short name and count, each nullable so that JSON null
 * values are accepted.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryNoteCounter(
    @Json(name = "hashtag_id") val hashtagId: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "short_name") val shortName: String?,
    @Json(name = "num") val num: Int?
): Serializable
