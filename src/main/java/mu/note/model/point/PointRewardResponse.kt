/*
 * Holds a reward point count and an optional consumption breakdown, read from the keys
 * reward_point and point_consumption_detail.
 */
package mu.note.model.point

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PointRewardResponse(
    @Json(name = "reward_point")
    val rewardPoint: Int,

    @Json(name = "point_consumption_detail")
    val pointConsumptionDetail: PointBalance?,
)
