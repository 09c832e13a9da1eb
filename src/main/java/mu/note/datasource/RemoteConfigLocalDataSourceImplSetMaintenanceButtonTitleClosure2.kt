/*
 * Saves a new maintenanceButtonTitle to the data store and then copies it into the cached store,
 * or only saves it when no cache exists.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetMaintenanceButtonTitleClosure2(
    private val dataSource: RemoteConfigLocalDataSourceImpl,
    private val title: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is the same lock the other setter closures hold, so the store write and the cache
        // update happen as one step relative to them.
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData { currentStore ->
                    currentStore.copy(
                        maintenanceButtonTitle = title
                    )
                }
                RemoteConfigLocalDataSourceImpl.cachedStore?.maintenanceButtonTitle = title
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
