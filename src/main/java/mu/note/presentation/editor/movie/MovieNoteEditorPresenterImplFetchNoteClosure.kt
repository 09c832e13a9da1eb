/*
 * Suspend block for launching a coroutine that fetches one note by key through
 * NotesRepositoryImpl. It passes the response data to the callback, or (null, error) when anything
 * throws.
 */
package mu.note.presentation.editor.movie

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.repository.NotesRepositoryImpl

internal class MovieNoteEditorPresenterImplFetchNoteClosure(
    private val presenter: MovieNoteEditorPresenterImpl,
    private val noteKey: String,
    private val callback: (Note?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = (presenter.notesRepository as NotesRepositoryImpl).fetchNote(noteKey)
            callback(response.data, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
