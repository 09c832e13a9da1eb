/*
 * Declares the web editor presenter's commands and, through the extended listener, receives the
 * web client's callbacks.
 */
package mu.note.presentation.editor.web

import mu.note.web.client.NoteEditorWebViewClient

interface NoteEditorWebBrowserPresenter : NoteEditorWebViewClient.NoteEditorWebViewClientListener {
    fun refreshScreen()
    fun onCloseRequested()
    fun handleError(e: Throwable?)
    fun loadEditorUrl(noteKey: String?, hashTag: String?, reedit: Boolean)
    fun registerNoteDraft()
}
