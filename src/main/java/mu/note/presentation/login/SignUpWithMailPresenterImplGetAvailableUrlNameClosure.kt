/*
 * Fetches a suggested note ID from the server inside a coroutine and hands it to the callback.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.UsersRepositoryImpl

class SignUpWithMailPresenterImplGetAvailableUrlNameClosure(
    private val presenter: SignUpWithMailPresenterImpl,
    private val callback: (String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any thrown error ends in callback(null), and a response without data also yields null.
        // The callback therefore runs once on every path.
        try {
            val availableUrlNameResponse = NoteClient.builder(
                (presenter.usersRepository as UsersRepositoryImpl).context
            ).fetchAvailableUrlName()
            val result = availableUrlNameResponse.data
            val suggestion = result?.suggestion
            callback(suggestion)
        } catch (e: Throwable) {
            callback(null)
        }
    }
}
