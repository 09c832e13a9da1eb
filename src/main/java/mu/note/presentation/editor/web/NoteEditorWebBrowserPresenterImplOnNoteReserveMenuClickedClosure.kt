/*
 * A confirmed reserve dialog sets the submitting and submit-requested flags, then runs the page
 * script that reserves the note; declines do nothing.
 */
package mu.note.presentation.editor.web

internal class NoteEditorWebBrowserPresenterImplOnNoteReserveMenuClickedClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (!confirmed) return
        presenter.viewModel.noteSubmitting.value = true
        presenter.viewModel.submitRequested.value = true
        (presenter.view as NoteEditorWebBrowserActivity).runScripts(
            "noteEditor.reserveNote()"
        )
    }
}
