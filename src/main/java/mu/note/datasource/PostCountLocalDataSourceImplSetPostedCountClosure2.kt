/*
 * Suspend block that captures one implementation and one count, so whoever receives it can run the
 * update later.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class PostCountLocalDataSourceImplSetPostedCountClosure2(
    private val impl: PostCountLocalDataSourceImpl,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {

    // Persists the count and updates the in-memory store while holding the shared lock.
    override suspend fun invoke(scope: CoroutineScope) {
        PostCountLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData(PostCountLocalDataSourceImplSetPostedCountClosure2x1x1(count))
                // This runs only after updateData returns normally, and nothing is written if the
                // shared store is null.
                PostCountLocalDataSourceImpl.postCountStore?.postedCount = count
            } catch (e: Exception) {
                // Any exception is logged at debug level and not rethrown, so callers never see a
                // failure.
                Timber.d(e)
            }
        }
    }
}
