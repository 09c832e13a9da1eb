/*
 * A suspending function object that, under RemoteConfigLocalDataSourceImpl's shared lock, returns
 * its cached store or otherwise impl.fetchDataStore().
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import mu.note.datastore.RemoteConfigStore

internal class RemoteConfigLocalDataSourceImplFetchCurrentDataStoreClosure1x1(
    private val impl: RemoteConfigLocalDataSourceImpl,
) : suspend (CoroutineScope) -> RemoteConfigStore? {

    /**
     * キャッシュがある場合はそのまま返却
     */
    override suspend fun invoke(scope: CoroutineScope): RemoteConfigStore? {
        // Holding the lock over both the cache read and the fetch makes concurrent callers wait
        // their turn instead of fetching at once.
        RemoteConfigLocalDataSourceImpl.lock.withLock {
            return RemoteConfigLocalDataSourceImpl.cachedStore ?: impl.fetchDataStore()
        }
    }
}
