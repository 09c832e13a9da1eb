/*
 * Saves a new maintenance message to the DataStore and mirrors it into the cached store while
 * holding the companion mutex, so it cannot interleave with the other maintenance setters.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetMaintenanceMessageClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { it.copy(maintenanceMessage = message) }
                // If updateData throws, this line is skipped and the cache keeps its old message.
                RemoteConfigLocalDataSourceImpl.cachedStore?.maintenanceMessage = message
            } catch (e: Exception) {
                // Failures reach only the debug log and are never rethrown.
                Timber.d(e)
            }
        }
    }
}
