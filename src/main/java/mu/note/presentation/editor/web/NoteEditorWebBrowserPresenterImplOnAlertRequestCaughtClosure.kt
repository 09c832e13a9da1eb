/*
 * Handles a tapped editor alert button by posting its action string to the web page through the
 * activity's script runner.
 */
package mu.note.presentation.editor.web

import mu.note.model.editor.NoteEditorAlertButton
import org.json.JSONObject

internal class NoteEditorWebBrowserPresenterImplOnAlertRequestCaughtClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : (NoteEditorAlertButton) -> Unit {

    override fun invoke(button: NoteEditorAlertButton) {
        // Buttons with a null action post nothing to the page.
        val action = button.action ?: return
        // JSONObject.quote yields a quoted, escaped JavaScript string literal
        (presenter.view as NoteEditorWebBrowserActivity).runScripts(
            "window.postMessage(${JSONObject.quote(action)})"
        )
    }
}
