/*
 * Saves a new isTrendNoticeAvailable value to the data store and then copies it into the cached
 * store. Both steps run under the mutex shared with the other setter closures, so they cannot
 * interleave with those setters.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetIsTrendNoticeAvailableClosure2(
    private val dataSource: RemoteConfigLocalDataSourceImpl,
    private val available: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData { currentStore ->
                    currentStore.copy(
                        isTrendNoticeAvailable = available
                    )
                }
                // This runs only after updateData returns, so a failed write leaves the cache
                // unchanged; a null cache is skipped.
                RemoteConfigLocalDataSourceImpl.cachedStore?.isTrendNoticeAvailable = available
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
