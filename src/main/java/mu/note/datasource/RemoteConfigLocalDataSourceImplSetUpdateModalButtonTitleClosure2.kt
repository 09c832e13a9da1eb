/*
 * Saves a new update-modal button title to the persisted store, then mirrors it into the shared
 * cache while the companion mutex is held.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetUpdateModalButtonTitleClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val title: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { it.copy(updateModalButtonTitle = title) }
                // Keep the in-memory copy in step with the persisted store
                RemoteConfigLocalDataSourceImpl.cachedStore?.updateModalButtonTitle = title
            } catch (e: Exception) {
                // The failure is logged and goes no further, so the caller gets no signal that the
                // title was not saved.
                Timber.d(e)
            }
        }
    }
}
