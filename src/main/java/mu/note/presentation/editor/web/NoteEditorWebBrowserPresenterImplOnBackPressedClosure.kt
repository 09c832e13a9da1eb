/*
 * Reacts to the back-press answer: false closes the activity at once, while true sets
 * exitConfirmed and then asks the presenter to register the note draft.
 */
package mu.note.presentation.editor.web

internal class NoteEditorWebBrowserPresenterImplOnBackPressedClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (!confirmed) {
            (presenter.view as NoteEditorWebBrowserActivity).finish()
            return
        }
        presenter.viewModel.exitConfirmed.value = true
        presenter.registerNoteDraft()
    }
}
