/*
 * Suspending closure that loads a note's extra data by key and passes it, or null on any failure,
 * to the callback.
 */
package mu.note.presentation.editor.web

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.NoteExtra
import mu.note.repository.NotesRepositoryImpl

internal class NoteEditorWebBrowserPresenterImplFetchNoteExtraClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
    private val noteKey: String,
    private val callback: (NoteExtra?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = (presenter.notesRepository as NotesRepositoryImpl).getNoteExtra(noteKey)
            callback(response.data)
        } catch (e: Throwable) {
            // Failures are not rethrown; the callback gets null instead of data.
            callback(null)
        }
    }
}
