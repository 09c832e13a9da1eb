/*
 * Each value's title string resource comes from an exhaustive when, so a new value needs its own
 * branch.
 */
package mu.note.model.contest

import androidx.annotation.StringRes
import mu.note.R

/** The tabs of the contest list. */
enum class ContestListCategory {
    CONTEST,
    THEME;

    @StringRes
    fun titleResourceId(): Int =
        when (this) {
            CONTEST -> R.string.contest
            THEME -> R.string.contest_theme
        }
}
