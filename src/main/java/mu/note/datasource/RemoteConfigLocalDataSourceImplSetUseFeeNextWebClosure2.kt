/*
 * Stores the useFeeNextWeb flag with the same lock, persist-then-cache order and error handling as
 * the other setter closures.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetUseFeeNextWebClosure2(
    private val dataSource: RemoteConfigLocalDataSourceImpl,
    private val canUse: Boolean
) : suspend (CoroutineScope) -> Unit {

    // Persists the value and mirrors it into the in-memory copy while holding the shared lock.
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                // copy replaces only useFeeNextWeb and keeps every other field of the current
                // stored value, which the transform receives as it.
                dataSource.dataStore.updateData {
                    it.copy(
                        useFeeNextWeb = canUse
                    )
                }
                RemoteConfigLocalDataSourceImpl.cachedStore?.useFeeNextWeb = canUse
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
