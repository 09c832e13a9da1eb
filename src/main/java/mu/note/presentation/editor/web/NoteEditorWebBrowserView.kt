/*
 * Declares the one call the editor presenter makes on its screen: hiding the progress dialog.
 */
package mu.note.presentation.editor.web

interface NoteEditorWebBrowserView {
    fun hideProgressDialog()
}
