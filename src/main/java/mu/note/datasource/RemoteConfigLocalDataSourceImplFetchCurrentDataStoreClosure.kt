package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mu.note.datastore.RemoteConfigStore

/** Returns the cached store, reading it on the IO dispatcher when there is none yet. */
internal class RemoteConfigLocalDataSourceImplFetchCurrentDataStoreClosure(
    private val impl: RemoteConfigLocalDataSourceImpl,
) : suspend (CoroutineScope) -> RemoteConfigStore? {
    /**
     * The scope is unused; the work moves to Dispatchers.IO whatever dispatcher the caller is on.
     */
    override suspend fun invoke(scope: CoroutineScope): RemoteConfigStore? =
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplFetchCurrentDataStoreClosure1x1(impl))
}
