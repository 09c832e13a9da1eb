/*
 * Likes a note through the notes repository. On success it reports true with the returned
 * reaction. Any throwable reports false with that throwable.
 */
package mu.note.presentation.pager

import kotlinx.coroutines.CoroutineScope
import mu.note.model.reaction.Reaction

class PagerNoteListPresenterImplLikeNoteClosure(
    private val presenter: PagerNoteListPresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Reaction?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = presenter.notesRepository.likeNote(noteKey)
            callback(true, response.data?.reaction, null)
        } catch (t: Throwable) {
            callback(false, null, t)
        }
    }
}
