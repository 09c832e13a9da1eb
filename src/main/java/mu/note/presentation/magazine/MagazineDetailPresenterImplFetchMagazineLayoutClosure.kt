/*
 * Fetches a magazine layout by key inside a coroutine and reports the result to a callback. The
 * callback gets either the layout or the error caught from the request.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.magazine.MagazineLayout
import mu.note.net.NoteClient
import mu.note.repository.LayoutMagazineRepositoryImpl

class MagazineDetailPresenterImplFetchMagazineLayoutClosure(
    private val presenter: MagazineDetailPresenterImpl,
    private val magazineKey: String,
    private val callback: (MagazineLayout?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = presenter.layoutMagazineRepository as LayoutMagazineRepositoryImpl
            // The request needs a context, which comes from the concrete repository. The cast
            // throws if a different LayoutMagazineRepository is injected.
            val response = NoteClient.builder(repository.context).fetchLayoutMagazine(magazineKey)
            val data = response.data
            // A response without data gives (null, null), which the callback reports as a
            // preparation error.
            callback(data?.layout, null)
        } catch (t: Throwable) {
            callback(null, t)
        }
    }
}
