/*
 * No-argument callback that hands control to the presenter's completePostFlow when a post
 * finishes.
 */
package mu.note.presentation.editor.web

internal class NoteEditorWebBrowserPresenterImplOnPostFinishedClosure1x1x1x1(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : () -> Unit {

    override fun invoke() {
        presenter.completePostFlow()
    }
}
