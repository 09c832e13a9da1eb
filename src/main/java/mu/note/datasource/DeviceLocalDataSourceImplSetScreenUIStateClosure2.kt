/*
 * Stores state as screenUIState and then mirrors it onto the cached deviceStore, both under the
 * mutex shared with the id and token setters so their writes never interleave.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class DeviceLocalDataSourceImplSetScreenUIStateClosure2(
    private val impl: DeviceLocalDataSourceImpl,
    private val state: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { prefs ->
                    prefs.copy(
                        screenUIState = state
                    )
                }
                DeviceLocalDataSourceImpl.deviceStore?.screenUIState = state
            } catch (e: Exception) {
                // Failure is only logged, not rethrown, so invoke completes normally.
                Timber.d(e)
            }
        }
    }
}
