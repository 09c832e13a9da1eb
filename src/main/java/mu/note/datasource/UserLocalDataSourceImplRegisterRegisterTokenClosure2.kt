/*
 * Saves a new access token, refresh token and expiry string to the DataStore, then copies them
 * into the shared cached user. All of this runs under the mutex shared with the other writers. An
 * exception is logged and swallowed, so the caller gets no signal that saving failed.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class UserLocalDataSourceImplRegisterRegisterTokenClosure2(
    private val impl: UserLocalDataSourceImpl,
    private val accessToken: String,
    private val refreshToken: String,
    private val expiresIn: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserLocalDataSourceImpl.mutex.withLock {
            try {
                // The cache lines below run only if updateData returns normally, so a failed write
                // never reaches the in-memory copy.
                impl.dataStore.updateData { current ->
                    current.copy(
                        accessToken = accessToken,
                        expiresIn = expiresIn,
                        refreshToken = refreshToken
                    )
                }
                // Keep the in-memory copy in step with the stored one.
                UserLocalDataSourceImpl.cachedUser?.accessToken = accessToken
                // When cachedUser is null these safe calls do nothing.
                UserLocalDataSourceImpl.cachedUser?.refreshToken = refreshToken
                UserLocalDataSourceImpl.cachedUser?.expiresIn = expiresIn
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
