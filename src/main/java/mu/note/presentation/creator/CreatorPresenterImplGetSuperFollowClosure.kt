/*
 * Suspending block that fetches the super-follow state for a key and reports it through a
 * two-argument callback. On success it passes the response data with a null error; on failure it
 * passes null with the caught error.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.model.follow.SuperFollowResponse
import mu.note.net.NoteClient
import mu.note.repository.UsersRepositoryImpl

internal class CreatorPresenterImplGetSuperFollowClosure(
    private val presenter: CreatorPresenterImpl,
    private val key: String,
    private val callback: (SuperFollowResponse?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, including one thrown by the callback itself, is reported as an error result
        try {
            // The client is built from the context of the presenter's users repository. That
            // repository must be a UsersRepositoryImpl, or this cast throws and the callback
            // receives the exception.
            val context = (presenter.usersRepository as UsersRepositoryImpl).context
            val client = NoteClient.builder(context)
            val response = client.fetchSuperFollow(key)
            callback(response.data, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
