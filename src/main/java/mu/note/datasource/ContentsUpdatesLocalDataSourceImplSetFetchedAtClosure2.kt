/*
 * Sets fetchedAt while holding the shared mutex: it persists `at` through updateData, then copies
 * it into the cached store if one exists. If updateData throws, the exception is logged and the
 * cache stays as it was.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class ContentsUpdatesLocalDataSourceImplSetFetchedAtClosure2(
    private val impl: ContentsUpdatesLocalDataSourceImpl,
    private val at: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ContentsUpdatesLocalDataSourceImpl.mutex.withLock {
            try {
                impl.store.updateData(ContentsUpdatesLocalDataSourceImplSetFetchedAtClosure2x1x1(at))
                // Keep the in-memory copy in step with the persisted value
                ContentsUpdatesLocalDataSourceImpl.cachedStore?.fetchedAt = at
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
