/*
 * What an own-note tab can be asked to show: a message or the email activation dialog.
 */
package mu.note.presentation.ownNote.fragment

interface OwnNoteContentListView {
    fun showMessage(message: String?)
    fun showEmailActivationDialog()
}
