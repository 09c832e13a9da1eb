/*
 * Closes the editor activity only when the callback reports true; false leaves the screen open.
 */
package mu.note.presentation.editor.web

internal class NoteEditorWebBrowserPresenterImplOnDraftSaveFinishedClosure2(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : (Boolean) -> Unit {

    override fun invoke(closed: Boolean) {
        if (closed) {
            (presenter.view as NoteEditorWebBrowserActivity).finish()
        }
    }
}
