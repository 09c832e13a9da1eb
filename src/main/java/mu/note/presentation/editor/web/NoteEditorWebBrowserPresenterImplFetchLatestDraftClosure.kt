/*
 * Fetches the latest draft of one note as a coroutine block and reports either the draft data or
 * the caught error to the callback.
 */
package mu.note.presentation.editor.web

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.NoteDraftData
import mu.note.net.NoteClient
import mu.note.repository.NotesRepositoryImpl

internal class NoteEditorWebBrowserPresenterImplFetchLatestDraftClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
    private val noteKey: String,
    private val callback: (NoteDraftData?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the presenter's repository is not a NotesRepositoryImpl, the cast throws inside
            // the try, and the callback receives that as an error.
            val result = NoteClient.builder((presenter.notesRepository as NotesRepositoryImpl).context)
                .fetchLatestDraft(
                    noteKey
                )
            callback.invoke(result.data, null)
        } catch (e: Throwable) {
            callback.invoke(null, e)
        }
    }
}
