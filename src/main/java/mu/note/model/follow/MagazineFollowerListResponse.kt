/*
 * Holds a list of MagazineFollower entries from followers plus a last_page flag, unlike
 * is_last_page in FollowUserListResponse.
 */
package mu.note.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MagazineFollowerListResponse(
    @Json(name = "followers") val followerList: List<MagazineFollower>?,
    @Json(name = "last_page") val isLastPage: Boolean?,
) : Serializable
