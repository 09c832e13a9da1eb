/*
 * Pairs each notification category with a fixed position and a title string resource.
 */
package mu.note.model.notification

import androidx.annotation.StringRes
import mu.note.R

enum class NotificationCategory(val position: Int) {
    NOTIFICATION(0),
    INFORMATION(1),
    ;

    @StringRes
    fun titleResourceId(): Int = when (this) {
        NOTIFICATION -> R.string.notification
        INFORMATION -> R.string.message
    }

    companion object {
        fun create(position: Int): NotificationCategory {
            // An unmatched position, such as 5 or -1, falls back to NOTIFICATION.
            return values().find { it.position == position } ?: NOTIFICATION
        }
    }
}
