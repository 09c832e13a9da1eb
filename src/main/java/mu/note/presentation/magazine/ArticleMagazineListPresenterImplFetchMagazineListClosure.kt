/*
 * Fetches the magazines holding one note and reports them through completion as (list, null) or
 * (null, error).
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.magazine.Magazine
import mu.note.net.NoteClient
import mu.note.repository.MagazinesRepositoryImpl

// Loads the magazines that hold the note.
internal class ArticleMagazineListPresenterImplFetchMagazineListClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val noteKey: String,
    private val completion: (List<Magazine>?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The repository must be a MagazinesRepositoryImpl, whose context builds the client.
            val response = NoteClient.builder((presenter.magazinesRepository as MagazinesRepositoryImpl).context)
                .fetchMagazinesWhichHaveTheNote(noteKey)
            // A response without data reports (null, null): no list and no error.
            completion(response.data?.magazines, null)
        } catch (e: Throwable) {
            completion(null, e)
        }
    }
}
