/*
 * Loads the prepared note URL into the editor web view and hides the draft-save menu item; a null
 * URL goes to the presenter's error handler instead.
 */
package mu.note.presentation.editor.web

internal class NoteEditorWebBrowserPresenterImplOnNotePreparationFinishedClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : (String?, Boolean) -> Unit {

    override fun invoke(noteUrl: String?, isReserving: Boolean) {
        if (noteUrl == null) {
            presenter.handleError(null)
            return
        }
        (presenter.view as NoteEditorWebBrowserActivity).draftSaveStateItem?.isVisible = false
        (presenter.view as NoteEditorWebBrowserActivity).binding.webView.loadUrl(noteUrl)
        // While reserving, the progress dialog stays shown.
        if (!isReserving) {
            presenter.view.hideProgressDialog()
        }
    }
}
