/*
 * Persists a new maintenance link URL to the DataStore, then copies it into the in-memory cached
 * store, all under the shared companion mutex that the other maintenance setters also take.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetMaintenanceLinkUrlClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { it.copy(maintenanceLinkUrl = url) }
                // Runs only if the DataStore write succeeded, and does nothing while cachedStore
                // is null.
                RemoteConfigLocalDataSourceImpl.cachedStore?.maintenanceLinkUrl = url
            } catch (e: Exception) {
                // Errors are only logged and swallowed, so the caller is never told.
                Timber.d(e)
            }
        }
    }
}
