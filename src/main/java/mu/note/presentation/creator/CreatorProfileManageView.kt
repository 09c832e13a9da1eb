/*
 * Lets the presenter show a snack bar message.
 */
package mu.note.presentation.creator

interface CreatorProfileManageView {
    fun showSnackBar(text: String?)
}
