/*
 * One page of photos: the photo list, whether this is the last page, and the total count; the last
 * two are mutable after parsing.
 */
package mu.note.model.image

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PhotoResponse(
    @Json(name = "contents")
    val contents: List<Photo>,
    @Json(name = "is_last_page")
    var isLastPage: Boolean,
    @Json(name = "total_count")
    var totalCount: Int
) : Serializable
