package mu.note.datastore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserStore(
    @Json(name = "access_token") var accessToken: String? = null,
    @Json(name = "expires_in") var expiresIn: String? = null,
    @Json(name = "refresh_token") var refreshToken: String? = null,
    @Json(name = "unread_notice_count") var unreadNoticeCount: Int? = 0,
    @Json(name = "unread_info_notice_count") var unreadInfoNoticeCount: Int? = 0,
    @Json(name = "last_year_check_reserved_posting_available") var lastYearCheckReservedPostingAvailable: Int? = 0,
    @Json(name = "last_month_check_reserved_posting_available") var lastMonthCheckReservedPostingAvailable: Int? = 0,
    @Json(name = "needs_show_follow_only_on_top") var needsShowFollowOnlyOnTop: Boolean? = false,
    @Json(name = "is_top_article_welcome_disabled") var isTopArticleWelcomeDisabled: Boolean? = false,
    @Json(name = "default_purchase_note_price") var defaultPurchaseNotePrice: Int? = 0,
    @Json(name = "current_user_json") var currentUserJson: String? = null
)
