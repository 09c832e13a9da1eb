/*
 * Deletes the link to one OAuth provider using a NoteClient built from the presenter's OAuth
 * repository context, written as a suspend lambda so it can be passed straight to launch.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.OAuthRepositoryImpl

class AccountManagePresenterImplDeleteOauthConnectionClosure(
        private val presenter: AccountManagePresenterImpl,
        private val provider: String,
        private val callback: (Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val client = NoteClient.builder((presenter.oAuthRepository as OAuthRepositoryImpl).context)
            // The callback gets null once this returns, or the thrown error instead.
            client.deleteOauthConnection(provider)
            callback(null)
        } catch (e: Throwable) {
            callback(e)
        }
    }
}
