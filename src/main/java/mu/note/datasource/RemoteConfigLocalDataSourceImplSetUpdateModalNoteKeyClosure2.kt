/*
 * Persists a new update-modal note key while holding the mutex shared with the other setters, so
 * their writes to the store and cache run one at a time.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetUpdateModalNoteKeyClosure2(
    private val dataSource: RemoteConfigLocalDataSourceImpl,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData {
                    // copy changes only this field and keeps the rest of the stored record as it
                    // was.
                    it.copy(updateModalNoteKey = key)
                }
                RemoteConfigLocalDataSourceImpl.cachedStore?.updateModalNoteKey = key
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
