/*
 * Saves the note as a movie draft and passes the callback either the returned key or the error.
 */
package mu.note.presentation.editor.movie

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.net.NoteClient

// Saves the movie note as a draft and reports its key.
internal class MovieNoteEditorPresenterImplRegisterNoteDraftClosure(
    private val presenter: MovieNoteEditorPresenterImpl,
    private val noteId: Long?,
    private val note: Note,
    private val callback: (String?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The view must be a MovieNoteEditorActivity; otherwise the cast throws and the error
            // reaches the callback.
            val response = NoteClient.builder(presenter.view as MovieNoteEditorActivity)
                .saveDraftMovieNote(noteId, note.name, note.externalUrl, note.description)
            response.data?.id?.let { note.id = it } // a publish then updates this draft
            // A response without data gives a null key and no error.
            callback(response.data?.key, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
