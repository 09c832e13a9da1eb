/*
 * One point history entry: name, point and created_at must be present and non-null, description
 * and campaign_name may be null or absent, and created_at stays an unparsed string.
 */
package mu.note.model.point

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class PointTransaction(
    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "point")
    val point: Int,

    @Json(name = "campaign_name")
    val campaignName: String?,

    @Json(name = "created_at")
    val createdAt: String,
)
