/*
 * Models a popup shown to the user and derives its display flags from the fields. Moshi reads and
 * writes it through snake_case JSON keys, and it is serializable so it can be passed between
 * Android components.
 */
package mu.note.model.popup

import android.content.Context
import androidx.annotation.ColorInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.R
import mu.note.receiver.SharableContent

@JsonClass(generateAdapter = true)
data class UserPopup(
    @Json(name = "main_text") val mainText: String?,
    @Json(name = "sub_text") val subText: String?,
    @Json(name = "share_description") val shareDescription: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "share_text") val shareText: String?,
    @Json(name = "show_share_buttons") val showShareButtons: Boolean,
    @Json(name = "achieved_count") val achievedCount: Int,
    @Json(name = "content") val content: UserPopupContent?,
    @Json(name = "banner") val banner:UserPopupBanner?,
    val popupType: UserPopupType = UserPopupType.USER_POPUP
) : Serializable, SharableContent {
    /**
     * Both conditions must hold: a false flag, or share text that is null or empty, hides sharing.
     */
    val canShowShare: Boolean
        get() = showShareButtons && !shareText.isNullOrEmpty()

    /**
     * Article-publish popups always show an image, even when imageUrl is null.
     */
    val canShowImage: Boolean
        get() = popupType == UserPopupType.ARTICLE_PUBLISH_POPUP || imageUrl != null

    /**
     * Only zero hides the count; negative values are still shown.
     */
    val canShowAchievedCount: Boolean
        get() = achievedCount != 0

    val achievedCountText : String
        get() = achievedCount.toString()

    // Picks a random color from the configured background list.
    @ColorInt
    fun achievedCountBackground(context: Context) =
        context.resources.getIntArray(R.array.user_popup_achieved_count_background_list).toList().shuffled().take(1)[0]
}
