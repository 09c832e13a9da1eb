/*
 * Saves the update-modal image URL under the shared lock, persisting it to the data store before
 * mirroring it into the cached copy.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetUpdateModalImageUrlClosure2(
    private val dataSource: RemoteConfigLocalDataSourceImpl,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData {
                    it.copy(updateModalImageUrl = url)
                }
                // Reached only if updateData did not throw, so a failed write leaves the cache
                // untouched.
                RemoteConfigLocalDataSourceImpl.cachedStore?.updateModalImageUrl = url
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
