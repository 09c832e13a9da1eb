/*
 * Holds one recommended user as Moshi reads it from JSON, with all fields but the two follow flags
 * nullable. `convertTo` turns it into the app's general `User`. It copies the profile, count,
 * domain and image fields one to one and folds the two follow flags into a `Following` object.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.customDomain.CustomDomain
import mu.note.model.follow.Following

@JsonClass(generateAdapter = true)
data class RecommendedUser(
    @Json(name = "custom_domain") val customDomain: CustomDomain?,
    @Json(name = "follower_count") val followerCount: Int?,
    @Json(name = "following_count") val followingCount: Int?,
    @Json(name = "id") val id: Long?,
    @Json(name = "key") val key: String?,
    @Json(name = "is_following") val isFollowing: Boolean,
    @Json(name = "is_followed") val isFollowed: Boolean,
    @Json(name = "is_twitter_followee") val isTwitterFollowee: Boolean?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "profile") val profile: String?,
    @Json(name = "recommend_source") val recommendSource: String?,
    @Json(name = "urlname") val urlName: String?,
    @Json(name = "user_profile_image_path") val userProfileImagePath: String?,
    @Json(name = "withdrawal") val withdrawal: Boolean?
) : Serializable {

    /**
     * Builds a new `User` each call, so later changes to the result do not touch this object.
     */
    fun convertTo() = User().apply {
        this.customDomain = this@RecommendedUser.customDomain
        this.followerCount = this@RecommendedUser.followerCount
        this.followingCount = this@RecommendedUser.followingCount
        this.id = this@RecommendedUser.id
        this.key = this@RecommendedUser.key
        // `actively` gets whether the current user follows this one, and `passively` gets whether
        // this one follows back. Swapping the two would invert the follow state shown for the
        // user.
        this.followings = Following().apply {
            this.actively = this@RecommendedUser.isFollowing
            this.passively = this@RecommendedUser.isFollowed
        }
        this.nickname = this@RecommendedUser.nickname
        this.profile = this@RecommendedUser.profile
        this.recommendSource= this@RecommendedUser.recommendSource
        this.urlName = this@RecommendedUser.urlName
        this.userProfileImagePath = this@RecommendedUser.userProfileImagePath
        this.withdrawal = this@RecommendedUser.withdrawal
    }
}
