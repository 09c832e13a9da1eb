/*
 * Runs as a coroutine body that fetches a note by key through the concrete repository. It reports
 * either the fetched note or the thrown error to the callback, so the error argument is null
 * whenever a note is passed.
 */
package mu.note.presentation.editor.image

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.repository.NotesRepositoryImpl

internal class ImageNoteEditorPresenterImplFetchNoteClosure(
    private val presenter: ImageNoteEditorPresenterImpl,
    private val noteKey: String,
    private val callback: (Note?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An exception thrown by the callback itself is also caught, which leads to a second
            // call with the error.
            val note = (presenter.notesRepository as NotesRepositoryImpl).fetchNote(noteKey).data
            callback(note, null)
        } catch (t: Throwable) {
            callback(null, t)
        }
    }
}
