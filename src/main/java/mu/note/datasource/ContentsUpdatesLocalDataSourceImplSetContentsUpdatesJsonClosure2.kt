/*
 * Under ContentsUpdatesLocalDataSourceImpl's shared mutex, stores json as contentsUpdatesJson
 * through impl.store, then sets the same field on the cached store if one is loaded.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class ContentsUpdatesLocalDataSourceImplSetContentsUpdatesJsonClosure2(
    private val impl: ContentsUpdatesLocalDataSourceImpl,
    private val json: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ContentsUpdatesLocalDataSourceImpl.mutex.withLock {
            try {
                impl.store.updateData { it.copy(contentsUpdatesJson = json) }
                // Runs only when updateData succeeds, so a failed write, logged at debug level,
                // leaves the cache as it was.
                ContentsUpdatesLocalDataSourceImpl.cachedStore?.contentsUpdatesJson = json
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
