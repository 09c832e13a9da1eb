/*
 * Holds one follow record's ids, types, blocked flag and extra reaction fields; every property is
 * nullable.
 */
package mu.note.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FollowResponse(
    @Json(name = "follower_id") val followerId: Long?,
    @Json(name = "id") val id: Long?,

    @Json(name = "blocked") var blocked: Boolean?,
    @Json(name = "followable_type") var followableType: String?,
    @Json(name = "followable_id") var followableId: Long?,
    @Json(name = "follower_type") var followerType: String?,
    @Json(name = "extra_fields") var extraFields: FollowExtraFields?,
) : Serializable
