/*
 * Stores a new OS minimal-support URL in the data store and copies it into the in-memory cache.
 * The work runs under the shared companion mutex, which the other setters also take, so their
 * updates never interleave.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetOSMinimalSupportUrlClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                // The cache is set only after updateData returns, so a failed write leaves the
                // cached URL as it was.
                impl.dataStore.updateData { currentData ->
                    currentData.copy(
                        osMinimalSupportUrl = url
                    )
                }

                // Keep the in-memory copy in sync with the stored value
                RemoteConfigLocalDataSourceImpl.cachedStore?.apply {
                    osMinimalSupportUrl = url
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
