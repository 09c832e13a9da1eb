/*
 * Fetches an OurMagazineResponse for one magazine key through NoteClient and hands the result or
 * the thrown error to a callback. It is a suspend lambda over a CoroutineScope, so it can be
 * passed to launch.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.api.ApiResponse
import mu.note.model.magazine.OurMagazineResponse
import mu.note.net.NoteClient
import mu.note.repository.MagazinesRepositoryImpl

internal class EditMagazinePresenterImplFetchOurMagazineClosure(
    private val presenter: EditMagazinePresenterImpl,
    private val key: String,
    private val callback: (OurMagazineResponse?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response: ApiResponse<OurMagazineResponse?>
        try {
            response = NoteClient.builder((presenter.magazinesRepository as MagazinesRepositoryImpl).context).fetchOurMagazine(key)
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
        try {
            // The response data may itself be null, so the callback can receive null for both
            // arguments.
            callback(response.data, null)
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
    }
}
