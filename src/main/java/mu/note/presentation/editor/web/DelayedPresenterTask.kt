package mu.note.presentation.editor.web

// Runs after the editor was given time to save the draft (kind 0): closes it when the user chose to leave.
class DelayedPresenterTask(private val presenter: NoteEditorWebBrowserPresenterImpl, private val kind: Int) : Runnable {
    override fun run() {
        // Other kinds do nothing here; without the confirmation the editor stays open.
        if (kind == 0 && presenter.viewModel.exitConfirmed.value == true) {
            (presenter.view as NoteEditorWebBrowserActivity).finish()
        }
    }
}
