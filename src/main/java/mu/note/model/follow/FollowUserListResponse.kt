/*
 * Holds one page of users with a flag telling whether it is the last page, read from users and
 * is_last_page.
 */
package mu.note.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.RecommendedUser

@JsonClass(generateAdapter = true)
data class FollowUserListResponse(
    @Json(name = "users") val followUserList: List<RecommendedUser>?,
    @Json(name = "is_last_page") val isLastPage: Boolean?,
) : Serializable
