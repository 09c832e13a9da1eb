/*
 * Lists the photo detail tabs in the order the pager shows them, each with its title string.
 */
package mu.note.presentation.image

import mu.note.R

// The photo detail screen's tabs.
enum class PhotoDetailMenu {
    INFORMATION,
    HISTORY;

    fun titleResourceId(): Int = when (this) {
        INFORMATION -> R.string.photo_detail_information
        HISTORY -> R.string.photo_detail_history
    }
}
