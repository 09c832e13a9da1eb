/*
 * Holds the shared companion mutex while it stores token via impl.dataStore.updateData and then
 * mirrors it onto the cached deviceStore, if one exists.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class DeviceLocalDataSourceImplSetDeviceTokenClosure2(
    private val impl: DeviceLocalDataSourceImpl,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceLocalDataSourceImpl.mutex.withLock {
            try {
                // copy replaces only deviceToken, leaving other stored fields as they were.
                impl.dataStore.updateData { prefs ->
                    prefs.copy(
                        deviceToken = token
                    )
                }
                DeviceLocalDataSourceImpl.deviceStore?.deviceToken = token
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
