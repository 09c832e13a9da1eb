/*
 * Holds one user as Moshi decodes it from JSON, with every property nullable and often filled from
 * overlapping keys. The computed properties pick among those overlapping fields through fixed
 * fallback orders to derive display names, URLs, an icon URL and follow state. `isOwnUser` falls
 * back to comparing ids with `AccountService`'s current user only when the payload carries neither
 * self flag. `syncFollowing` and `syncProfileImagePath` write every duplicate field together, so
 * the getters give the same answer whichever field they read first.
 */
package mu.note.model.creator

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import mu.note.R
import mu.note.model.customDomain.CustomDomain
import mu.note.model.follow.Following
import mu.note.model.reaction.AppealContent
import mu.note.model.reaction.PurchaseReaction
import mu.note.model.reaction.ReactionContent
import mu.note.model.search.SearchContent
import mu.note.model.search.SearchTypeAheadContent
import mu.note.model.timeline.DiscoveryContentItem
import mu.note.receiver.SharableContent
import mu.note.service.AccountService

@JsonClass(generateAdapter = true)
class User : Serializable,
    DiscoveryContentItem,
    SharableContent,
    SearchContent,
    SearchTypeAheadContent {
    @Json(name = "id")
    var id: Long? = null

    @Json(name = "key")
    var key: String? = null

    @Json(name = "urlname")
    var urlName: String? = null

    @Json(name = "email")
    var email: String? = null

    @Json(name = "nickname")
    var nickname: String? = null

    /**
     * The four profile-image fields (`profile_image_*` and `user_profile_image_*`) carry the same
     * kind of value from different payloads. `profileIconUrl` reduces them to one value.
     */
    @Json(name = "profile_image_path")
    var searchProfileImagePath: String? = null

    @Json(name = "profile_image_url")
    var searchProfileImageUrl: String? = null

    @Json(name = "user_profile_image_url")
    var userProfileImageUrl: String? = null

    @Json(name = "user_profile_image_path")
    var userProfileImagePath: String? = null

    @Json(name = "user_profile_image_key")
    var userProfileImageKey: String? = null

    @Json(name = "profile")
    var profile: String? = null

    @Json(name = "is_official")
    var isOfficial: Boolean? = null

    @Json(name = "is_admin")
    var isAdmin: Boolean? = null

    @Json(name = "masked_phone_number")
    var maskedPhoneNumber: String? = null

    @Json(name = "withdrawal")
    var withdrawal: Boolean? = null

    @Json(name = "created_at")
    var createdAt: String? = null

    @Json(name = "recommend_source")
    var recommendSource: String? = null

    @Json(name = "header_image_url")
    var headerImageUrl: String? = null

    @Json(name = "header_image_key")
    var headerImageKey: String? = null

    @Json(name = "is_followed")
    var isFollowed: Boolean? = null

    @Json(name = "is_following")
    var isFollowing: Boolean? = null

    @Json(name = "is_premium_user")
    var isPremiumUser: Boolean? = null

    @Json(name = "note_count")
    var noteCount: Int? = null

    @Json(name = "follower_count")
    var followerCount: Int? = null

    @Json(name = "following_count")
    var followingCount: Int? = null

    @Json(name = "is_blocked")
    var isBlocked: Boolean? = null

    @Json(name = "custom_domain")
    var customDomain: CustomDomain? = null

    @Json(name = "store_url")
    var storeLinkUrl: String? = null

    @Json(name = "socials")
    var socialAccounts: SocialAccounts? = null

    /**
     * Both `isMe` and `isMyself` feed `isOwnUser`, and `isMe` wins whenever it is non-null.
     */
    @Json(name = "is_me")
    var isMe: Boolean? = null

    @Json(name = "pro_user_id")
    var proUserId: Long? = null

    @Json(name = "follow_appeal_text")
    var followAppealText: String? = null

    @Json(name = "follow_appeal_texts")
    var followAppealTextList: List<ReactionContent>? = null

    @Json(name = "like_appeal_text")
    var likeAppealText: String? = null

    @Json(name = "like_appeal_texts")
    var likeAppealTextList: List<ReactionContent>? = null

    @Json(name = "comment_like_appeal_text")
    var commentLikeAppealText: String? = null

    @Json(name = "comment_like_appeal_texts")
    var commentLikeAppealTextList: List<ReactionContent>? = null

    @Json(name = "circle_post_like_appeal_texts")
    var circlePostLikeAppealTextList: List<ReactionContent>? = null

    @Json(name = "purchase_appeal_text_note")
    var purchaseAppealTextNote: String? = null

    @Json(name = "purchase_appeal_texts")
    var purchaseAppealTexts: PurchaseReaction? = null

    @Json(name = "tweet_text")
    var tweetText: String? = null

    /**
     * These camelCase keys duplicate snake_case fields above. The image-path one is the last
     * fallback in `profileIconUrl`.
     */
    @Json(name = "recommendSource")
    var recommendSourceForBackwardCompatibility: String? = null

    @Json(name = "userProfileImagePath")
    var useProfileImagePathForBackwardCompatibility: String? = null

    @Json(name = "is_myself")
    var isMyself: Boolean? = null

    @Json(name = "max_magazine_add_count")
    var maxMagazineAdditionalCount: Int? = null

    @Json(name = "magazine_add_appeal")
    var magazineAddAppeal: AppealContent? = null

    @Json(name = "magazine_add_appeal_texts")
    var magazineAddAppealTextList: List<ReactionContent>? = null

    @Json(name = "show_follow_count")
    var isShowFollowCount: Boolean? = null

    @Json(name = "is_creator_follow_number_displayed")
    var isCreatorFollowNumberDisplayed: Boolean? = null

    @Json(name = "has_circle")
    var hasCircle: Boolean? = null

    @Json(name = "can_purchase_note_with_point")
    var canPurchaseNoteWithPoint: Boolean? = null

    @Json(name = "can_purchase_google_point")
    var canPurchaseGooglePoint: Boolean? = null

    @Json(name = "reserved_posting_available")
    var reservedPostingAvailable: Boolean? = null

    @Json(name = "turnoff_comment_available")
    var turnoffCommentAvailable: Boolean? = null

    @Json(name = "is_not_interested")
    var isNotInterested: Boolean? = null

    @Json(name = "email_confirmed_flag")
    var emailConfirmedFlag: Boolean? = null

    @Json(name = "like_appeal_image")
    var likeAppealImage: String? = null

    @Json(name = "follow_appeal_image")
    var followAppealImage: String? = null

    @Json(name = "comment_like_appeal_image")
    var commentLikeAppealImage: String? = null

    @Json(name = "share_appeal")
    var shareAppeal: AppealContent? = null

    @Json(name = "share_appeal_texts")
    var shareAppealTextList: List<ReactionContent>? = null

    @Json(name = "is_tmp_password")
    var isTmpPassword: Boolean? = null

    @Json(name = "refresh_token")
    var refreshToken: String? = null

    @Json(name = "access_token")
    var accessToken: String? = null

    @Json(name = "expires_in")
    var expiresIn: String? = null

    @Json(name = "mfa_request_token")
    var mfaRequestToken: String? = null

    @Json(name = "can_use_mfa")
    var canUseMfa: Boolean? = null

    @Json(name = "is_creator_likes_tab_enabled")
    var isCreatorLikesTabEnabled: Boolean? = null

    @Json(name = "has_store")
    var hasStore: Boolean? = null

    /**
     * When the nested `actively`/`passively` values are non-null, they override
     * `isFollowing`/`isFollowed` in the follow getters below.
     */
    @Json(name = "followings")
    var followings: Following? = null

    /**
     * The argument is joined with a "/" in between, so pass it without a trailing slash. A null
     * `urlName` yields "" rather than a partial URL.
     */
    fun contactUrl(fullyQualifiedDomainName: String): String =
        urlName?.let { "$fullyQualifiedDomainName/$it/message" } ?: ""

    fun followerCountString(context: Context): String =
        context.getString(R.string.number_format, followerCount)

    fun followingCountString(context: Context): String =
        context.getString(R.string.number_format, followingCount)

    fun generateUserUrl(fullyQualifiedDomainName: String): String =
        customDomain?.host?.let {
            "https://$it"
        } ?: urlName?.let {
            "$fullyQualifiedDomainName/$it"
        } ?: ""

    // NOTE: 表示用の名称
    val displayName: String get() {
        // `isNullOrEmpty` treats an empty nickname like a null one, so "" falls back to `urlName`.
        // The trailing elvis turns a null `urlName` into "".
        return if (nickname.isNullOrEmpty()) {
            urlName
        } else {
            nickname
        } ?: ""
    }

    // NOTE: @を付与したユーザ名
    val displayUrlName: String get() = urlName?.let { "@$it" } ?: ""

    /**
     * Newlines become spaces, then runs of two or more spaces collapse to one, then the ends are
     * trimmed. For example, " a\n\nb " becomes " a  b ", then " a b ", then "a b". A null profile
     * stays null.
     */
    val profileAsMinify: String?
        get() {
            return profile
                ?.replace("\n", " ")
                ?.replace(" {2,}".toRegex(), " ")
                ?.trim()
        }

    /**
     * The first non-null field in this order wins, even if it is an empty string.
     */
    val profileIconUrl: String
        get() =
            userProfileImagePath
                ?: userProfileImageUrl
                ?: searchProfileImageUrl
                ?: searchProfileImagePath
                ?: useProfileImagePathForBackwardCompatibility
                ?: ""

    /**
     * The result is "" if the social accounts, the twitter entry or its nickname is null.
     */
    val twitterLinkUrl: String get() =
        socialAccounts?.twitter?.nickname?.let {
            "https://twitter.com/${it}"
        } ?: ""

    val isFollowable: Boolean get() = !isOwnUser

    val isOwnUser: Boolean get() {
        // Only when both self flags are null does the id comparison run. Note that a null id with
        // no current user compares null == null, which is true.
        val me = isMe ?: isMyself
        return me ?: (this.id == AccountService.getCurrentUser()?.id)
    }

    val isProUser: Boolean get() = proUserId != null

    val isUserFollowed: Boolean get() {
        // The nested `passively` value wins when present. Otherwise `isFollowed` is used, and null
        // from both means false.
        return if (followings?.passively != null) {
            followings?.passively
        } else {
            isFollowed
        } ?: false
    }

    val isUserFollowing: Boolean get() {
        return if (followings?.actively != null) {
            followings?.actively
        } else {
            isFollowing
        } ?: false
    }

    fun syncFollowing(following: Boolean) {
        // The guard makes repeated calls with the same value a no-op, so the follower count is not
        // adjusted twice.
        if (isUserFollowing != following) {
            isFollowing = following
            // This updates the nested value too, because `isUserFollowing` reads it before
            // `isFollowing`. If `followings` is null, only `isFollowing` changes.
            followings?.actively = following
            // For example, following a user with 10 followers gives 11, and unfollowing gives 10
            // again. A null count stays null.
            followerCount = followerCount?.plus(if (following) 1 else -1)
        }
    }

    /**
     * Setting all four fields makes `profileIconUrl` return the new url, since one of them is
     * always checked before the backward-compatibility field.
     */
    fun syncProfileImagePath(url: String) {
        userProfileImageUrl = url
        userProfileImagePath = url
        searchProfileImageUrl = url
        searchProfileImagePath = url
    }
}
