/*
 * Unlikes a note through the notes repository and reports (true, null) on success or (false,
 * error) on any throwable; the scope is not used.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope

internal class CreatorLikedNoteListPresenterImplUnlikeNoteClosure(
    private val presenter: CreatorLikedNoteListPresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.notesRepository.unlike(noteKey)
            callback(true, null)
        } catch (throwable: Throwable) {
            callback(false, throwable)
        }
    }
}
