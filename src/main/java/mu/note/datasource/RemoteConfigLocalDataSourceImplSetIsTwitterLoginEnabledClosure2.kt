/*
 * Saves a new isTwitterLoginEnabled value to the data store and then copies it into the cached
 * store. Both steps run while holding the same mutex that the other setter closures use.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetIsTwitterLoginEnabledClosure2(
    private val dataSource: RemoteConfigLocalDataSourceImpl,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData { currentStore ->
                    currentStore.copy(
                        isTwitterLoginEnabled = enabled
                    )
                }
                RemoteConfigLocalDataSourceImpl.cachedStore?.isTwitterLoginEnabled = enabled
            } catch (e: Exception) {
                // Exceptions from the write or the cache update are logged at debug level and not
                // rethrown.
                Timber.d(e)
            }
        }
    }
}
