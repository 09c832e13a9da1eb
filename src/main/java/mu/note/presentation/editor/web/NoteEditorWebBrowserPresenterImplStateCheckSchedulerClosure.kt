package mu.note.presentation.editor.web

// Re-reads which editor page the WebView shows.
class NoteEditorWebBrowserPresenterImplStateCheckSchedulerClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : Runnable {
    /**
     * Each run checks once; running it again is up to whoever schedules it.
     */
    override fun run() {
        presenter.refreshScreen()
    }
}
