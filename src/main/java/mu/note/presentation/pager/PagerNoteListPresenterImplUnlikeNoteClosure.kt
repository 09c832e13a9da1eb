/*
 * Unlikes a note. Success is the response's HTTP status and carries no reaction. A non-2xx
 * response gives false with no throwable; a thrown error gives false with it.
 */
package mu.note.presentation.pager

import kotlinx.coroutines.CoroutineScope
import mu.note.model.reaction.Reaction

class PagerNoteListPresenterImplUnlikeNoteClosure(
    private val presenter: PagerNoteListPresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Reaction?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = presenter.notesRepository.unlike(noteKey)
            callback(response.isSuccessful, null, null)
        } catch (t: Throwable) {
            callback(false, null, t)
        }
    }
}
