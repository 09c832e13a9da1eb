/*
 * Stores a new OS minimal-support version string on disk and in the cache. It holds the same
 * companion mutex as the URL and name-list setters, so these writes run one at a time.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetOSMinimalSupportVersionClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val version: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { currentData ->
                    currentData.copy(
                        osMinimalSupportVersion = version
                    )
                }

                // Keep the in-memory copy in sync with the stored value
                RemoteConfigLocalDataSourceImpl.cachedStore?.apply {
                    // If cachedStore is still null, only the stored value changes here.
                    osMinimalSupportVersion = version
                }
            } catch (e: Exception) {
                // Failures are only logged at debug level, so the caller gets no error back.
                Timber.d(e)
            }
        }
    }
}
