/*
 * Removes the like from one note by key inside a coroutine and passes the callback a success flag
 * and any thrown error.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.repository.NotesRepositoryImpl

internal class CreatorNoteListPresenterImplUnlikeNoteClosure(
    private val presenter: CreatorNoteListPresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = (presenter.notesRepository as NotesRepositoryImpl).unlike(noteKey)
            // Unlike the like call, success here is the response's isSuccessful flag.
            callback(response.isSuccessful, null)
        } catch (t: Throwable) {
            callback(false, t)
        }
    }
}
