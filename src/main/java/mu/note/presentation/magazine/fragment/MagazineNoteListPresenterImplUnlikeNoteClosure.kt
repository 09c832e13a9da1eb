/*
 * Here success is the returned value's isSuccessful, so an unsuccessful response reports false
 * with a null error, while a thrown error reports false together with that error.
 */
package mu.note.presentation.magazine.fragment

import kotlinx.coroutines.CoroutineScope

// Takes the like off the note and reports whether it worked.
internal class MagazineNoteListPresenterImplUnlikeNoteClosure(
    private val presenter: MagazineNoteListPresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            callback(presenter.notesRepository.unlikeNote(noteKey).isSuccessful, null)
        } catch (e: Throwable) {
            callback(false, e)
        }
    }
}
