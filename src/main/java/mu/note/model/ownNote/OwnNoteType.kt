/*
 * Lists note filter types with their title strings; forPosition selects one by declaration order.
 */
package mu.note.model.ownNote

import androidx.annotation.StringRes
import mu.note.R

enum class OwnNoteType(@StringRes val titleId: Int) {
    NOTE_ALL(R.string.all),
    NOTE_PUBLISHED(R.string.published),
    NOTE_DRAFT(R.string.draft),
    NOTE_RESERVED(R.string.reserve_post),
    ;

    companion object {
        fun forPosition(position: Int): OwnNoteType {
            // Positions outside 0 to 3 make first throw NoSuchElementException.
            return values().first { it.ordinal == position }
        }
    }
}
