/*
 * Lists the two notification channels and maps each to the target-type string sent to the API and
 * to a title string resource; find rebuilds an entry from a stored ordinal.
 */
package mu.note.model.notice

import androidx.annotation.StringRes
import mu.note.R

enum class NoticeSettingType {
    PUSH,
    MAIL,
    ;

    val isPush: Boolean
        get() = this == PUSH

    val apiTargetType: String
        get() =
            when (this) {
                PUSH -> TARGET_TYPE_ANDROID
                MAIL -> TARGET_TYPE_MAIL
            }

    @StringRes
    fun titleResourceId(): Int =
        when (this) {
            PUSH -> R.string.push_notification
            MAIL -> R.string.mail_notification
        }

    companion object {
        private const val TARGET_TYPE_ANDROID = "android"

        private const val TARGET_TYPE_MAIL = "mail"

        /**
         * Matching follows declaration order, so reordering the entries changes the results:
         * find(1) gives MAIL, and any unknown ordinal such as 5 or -1 falls back to PUSH.
         */
        fun find(ordinal: Int): NoticeSettingType =
            NoticeSettingType.entries
                .firstOrNull { it.ordinal == ordinal }
                ?: PUSH
    }
}
