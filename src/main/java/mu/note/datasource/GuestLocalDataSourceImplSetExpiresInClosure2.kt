/*
 * Writes the expiresIn string to the data store and then to the cached store under the shared
 * mutex, logging and swallowing any failure.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class GuestLocalDataSourceImplSetExpiresInClosure2(
    private val impl: GuestLocalDataSourceImpl,
    private val expiresIn: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        GuestLocalDataSourceImpl.mutex.withLock {
            try {
                // The cache changes only after updateData returns, so a failing write leaves the
                // cache untouched and is only logged.
                impl.dataStore.updateData { store ->
                    store.copy(expiresIn = expiresIn)
                }
                // Update cached value immediately
                GuestLocalDataSourceImpl.cachedGuestStore?.expiresIn = expiresIn
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
