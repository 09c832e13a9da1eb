/*
 * Coroutine block that fetches a note by key from the repository and hands the callback (note,
 * null) on success or (null, error) on any thrown error.
 */
package mu.note.presentation.editor.sound

import kotlinx.coroutines.CoroutineScope

import mu.note.model.note.Note
import mu.note.repository.NotesRepositoryImpl

internal class SoundNoteEditorPresenterImplFetchNoteClosure(
    private val presenter: SoundNoteEditorPresenterImpl,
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
