/*
 * Under the shared mutex, stores a copy of the record carrying the new update-modal message, then
 * sets the same value on the cached copy when one exists.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetUpdateModalMessageClosure2(
    private val dataSource: RemoteConfigLocalDataSourceImpl,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData {
                    it.copy(updateModalMessage = message)
                }
                RemoteConfigLocalDataSourceImpl.cachedStore?.updateModalMessage = message
            } catch (e: Exception) {
                // Errors are logged at debug level and swallowed, so the caller gets no signal.
                Timber.d(e)
            }
        }
    }
}
