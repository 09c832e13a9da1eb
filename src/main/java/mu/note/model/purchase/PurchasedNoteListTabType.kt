/*
 * Two list tabs, each pairing an integer id with a string resource for its title.
 */
package mu.note.model.purchase

import androidx.annotation.StringRes

import mu.note.R

enum class PurchasedNoteListTabType(val id: Int) {
    NOTE(0), MAGAZINE(1);

    @StringRes fun tabName(): Int = when(this) {
        NOTE -> R.string.article
        MAGAZINE -> R.string.magazine
    }

    companion object {
        /**
         * Any id other than 0 or 1 gives null.
         */
        fun find(id: Int): PurchasedNoteListTabType? = values().find { it.id == id }
    }
}
