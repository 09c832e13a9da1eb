/*
 * Describes a guest user account with its purchase permission flags and exposes a shortened form
 * of its key for display.
 */
package mu.note.model.guest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GuestUser(
    @Json(name = "id")
    val id: Long,
    @Json(name = "key")
    val key: String,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "user_profile_image_path")
    val userProfileImagePath: String?,
    @Json(name = "is_me")
    val isMe: Boolean,
    @Json(name = "registered_at")
    val registeredAt: String,
    @Json(name = "can_purchase_google_point")
    val canPurchaseGooglePoint: Boolean,
    @Json(name = "can_purchase_note_with_point")
    val canPurchaseNoteWithPoint: Boolean
) : Serializable {
    /**
     * Returns at most the first 10 characters of key; a shorter key, say of 6 characters, comes
     * back whole, and if take throws the result is an empty string.
     */
    val displayKey: String
        get() {
            return try {
                key.take(PARAM_DISPLAY_KEY_TAKE_LENGTH)
            } catch (e: Exception) {
                ""
            }
        }

    companion object {
        private const val PARAM_DISPLAY_KEY_TAKE_LENGTH = 10
    }
}
