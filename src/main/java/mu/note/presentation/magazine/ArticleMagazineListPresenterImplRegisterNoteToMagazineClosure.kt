/*
 * Suspend job that adds the note to one magazine and reports (true, null) or (false, error)
 * through completion.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.MagazinesRepositoryImpl

// Adds the note to the magazine.
internal class ArticleMagazineListPresenterImplRegisterNoteToMagazineClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val magazineKey: String,
    private val noteKey: String,
    private val completion: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Success means only that the call returned; its response is not read.
            NoteClient.builder((presenter.magazinesRepository as MagazinesRepositoryImpl).context).registerNoteToMagazine(magazineKey, noteKey)
            completion(true, null)
        } catch (e: Throwable) {
            completion(false, e)
        }
    }
}
