/*
 * Holds the reward point value, possibly null, read from a purchase response.
 */
package mu.note.model.purchase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotePurchaseResponse(
    @Json(name = "reward_point") val rewardPoint: Int?
)
