/*
 * A page of magazines from the JSON contents field, plus a required, non-null last-page flag.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MagazineContentListResponse(
    @Json(name = "contents") val contentList: List<Magazine>?,
    @Json(name = "is_last_page") val isLastPage: Boolean,
) : Serializable
