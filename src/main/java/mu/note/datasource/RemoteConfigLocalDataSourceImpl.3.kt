package mu.note.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import mu.note.datastore.RemoteConfigStore

internal class RemoteConfigLocalDataSourceImpl(
    internal val dataStore: DataStore<RemoteConfigStore>
) {
    suspend fun setUpdateModalImageUrl(url: String) {
        coroutineScope(RemoteConfigLocalDataSourceImplSetUpdateModalImageUrlClosure2(this, url))
    }

    suspend fun setUpdateModalMessage(message: String) {
        coroutineScope(RemoteConfigLocalDataSourceImplSetUpdateModalMessageClosure2(this, message))
    }

    suspend fun setUpdateModalNoteKey(key: String) {
        coroutineScope(RemoteConfigLocalDataSourceImplSetUpdateModalNoteKeyClosure2(this, key))
    }

    companion object {
        internal val mutex = Mutex()
        internal var cachedStore: RemoteConfigStore? = null
    }
}
