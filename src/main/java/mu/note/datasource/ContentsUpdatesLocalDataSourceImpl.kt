package mu.note.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import mu.note.datastore.ContentsUpdatesStore

internal class ContentsUpdatesLocalDataSourceImpl(
    internal val store: DataStore<ContentsUpdatesStore> = contentsUpdatesLocalDataSourceDataStore
) : ContentsUpdatesLocalDataSource {

    override suspend fun setFetchedAt(at: String): Unit =
        withContext(Dispatchers.IO, ContentsUpdatesLocalDataSourceImplSetFetchedAtClosure2(this, at))

    companion object {
        internal val mutex = Mutex() // Mutex for safe writes
        internal var cachedStore: ContentsUpdatesStore? = null
    }

}
