/*
 * Stores watchJson as contentsUpdatesWatchJson through impl.store while holding
 * ContentsUpdatesLocalDataSourceImpl's shared mutex, so it cannot interleave with other holders of
 * that lock.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class ContentsUpdatesLocalDataSourceImplSetContentsUpdatesWatchJsonClosure2(
    private val impl: ContentsUpdatesLocalDataSourceImpl,
    private val watchJson: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ContentsUpdatesLocalDataSourceImpl.mutex.withLock {
            try {
                impl.store.updateData { it.copy(contentsUpdatesWatchJson = watchJson) }
                // Patches the cache only after updateData succeeds, and only when a store is
                // cached; any exception is logged at debug level and swallowed.
                ContentsUpdatesLocalDataSourceImpl.cachedStore?.contentsUpdatesWatchJson = watchJson
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
