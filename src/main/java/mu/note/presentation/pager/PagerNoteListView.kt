/*
 * What the presenter asks of the screen: show a possibly null error message.
 */
package mu.note.presentation.pager

interface PagerNoteListView {
    fun showError(message: String?)
}
