/*
 * Deletes an uploaded magazine cover by key and reports the outcome to a callback. It is a suspend
 * lambda over a CoroutineScope, so it can be handed to launch.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.ImageUploadRepositoryImpl
import retrofit2.Response

internal class EditMagazinePresenterImplDeleteCoverImageClosure(
    private val presenter: EditMagazinePresenterImpl,
    private val key: String,
    private val callback: (Boolean, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response: Response<*>
        try {
            response = NoteClient.builder((presenter.imageUploadRepository as ImageUploadRepositoryImpl).context).deleteUploadedMagazineCover(key)
        } catch (e: Throwable) {
            callback(false, e)
            return
        }
        try {
            // An HTTP error status yields false with a null error; only a thrown exception carries
            // a Throwable.
            callback(response.isSuccessful, null)
        } catch (e: Throwable) {
            callback(false, e)
            return
        }
    }
}
