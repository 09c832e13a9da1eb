/*
 * Pairs a setting type string with a boolean value, and lists known type names as constants.
 */
package mu.note.model.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class UserSetting(
    @Json(name = "type")
    @JvmField
    val type: String?,
    @Json(name = "value")
    @JvmField
    val value: Boolean = false

) {
    companion object {
        const val TWITTER_ACCOUNT_VISIBILITY_SETTING = "TwitterAccountVisibilitySetting"
        const val PROMOTION_ALLOW_SETTING = "PromotionAllowSetting"
        const val PURCHASE_GUEST_ALLOW_SETTING = "PurchaseGuestAllowSetting"
        const val OTHER_RELATED_NOTE_ENABLE_SETTING = "OthersRelatedNoteEnableSetting"
        const val DEFAULT_COMMENT_OFF_SETTING = "DefaultCommentOffSetting"
        const val NOTE_COMPONENT_OFF_SETTING = "NoteComponentOffSetting"
    }
}
