/*
 * Under the mutex shared with the other DeviceLocalDataSourceImpl setters, writes id via
 * impl.dataStore.updateData, then copies it to the cached deviceStore; exceptions are logged and
 * swallowed.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class DeviceLocalDataSourceImplSetDeviceIdClosure2(
    private val impl: DeviceLocalDataSourceImpl,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData(DeviceLocalDataSourceImplSetDeviceIdClosure2x1x1(id))
                // Skipped when updateData throws, so store and cache stay in step.
                DeviceLocalDataSourceImpl.deviceStore?.id = id
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
