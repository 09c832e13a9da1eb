/*
 * Maps each hashtag contest state string to an enum constant, and each constant to the string
 * resource used to show it.
 */
package mu.note.model.hashTag

import androidx.annotation.StringRes
import mu.note.R

enum class HashTagState(val state: String) {
    READY("ready"),
    OPENED("opened"),
    CLOSED("closed"),
    FINISHED("finished");

    @StringRes
    fun messageResId(): Int =
        when (this) {
            READY -> R.string.contest_state_ready
            OPENED -> R.string.contest_state_opened
            CLOSED -> R.string.contest_state_closed
            FINISHED -> R.string.contest_state_finished
        }

    companion object {
        /**
         * Returns null for a null or unknown string; matching is exact and case-sensitive, so
         * "Opened" gives null.
         */
        fun create(state: String?): HashTagState? {
            return values().find { it.state == state }
        }
    }
}
