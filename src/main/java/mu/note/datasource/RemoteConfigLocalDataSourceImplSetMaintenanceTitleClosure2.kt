/*
 * Writes a new maintenance title to the DataStore and then into the cached store, holding the
 * companion mutex so each DataStore write and cache update run together without another setter in
 * between.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetMaintenanceTitleClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val title: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { it.copy(maintenanceTitle = title) }
                // A null cachedStore leaves only the persisted copy updated.
                RemoteConfigLocalDataSourceImpl.cachedStore?.maintenanceTitle = title
            } catch (e: Exception) {
                // Any exception is logged at debug level and swallowed.
                Timber.d(e)
            }
        }
    }
}
