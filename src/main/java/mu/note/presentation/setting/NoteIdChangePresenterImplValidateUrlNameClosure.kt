/*
 * Suspending step that turns the server's answer into a single nullable error for the callback.
 */
package mu.note.presentation.setting

import mu.note.repository.UsersRepositoryImpl
import mu.note.net.NoteClient
import kotlinx.coroutines.CoroutineScope

// Asks the server whether the note ID is free.
class NoteIdChangePresenterImplValidateUrlNameClosure(
    private val presenter: NoteIdChangePresenterImpl,
    private val urlName: String,
    private val callback: (Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = NoteClient.builder((presenter.usersRepository as UsersRepositoryImpl).context).validateUrlName(urlName)
            // Only a 2xx response yields null. Any other status is wrapped in an HttpException
            // that carries the response, and thrown errors reach the callback too.
            callback(if (response.isSuccessful) null else retrofit2.HttpException(response))
        } catch (e: Throwable) {
            callback(e)
        }
    }
}
