package mu.note.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import mu.note.datastore.RemoteConfigStore

class RemoteConfigLocalDataSourceImpl(
    internal val dataStore: DataStore<RemoteConfigStore>,
) {

    suspend fun setIsTrendNoticeAvailable(available: Boolean) {
        coroutineScope(RemoteConfigLocalDataSourceImplSetIsTrendNoticeAvailableClosure2(this, available))
    }

    suspend fun setMaintenanceButtonTitle(title: String) {
        coroutineScope(RemoteConfigLocalDataSourceImplSetMaintenanceButtonTitleClosure2(this, title))
    }

    suspend fun setIsTwitterLoginEnabled(enabled: Boolean) {
        coroutineScope(RemoteConfigLocalDataSourceImplSetIsTwitterLoginEnabledClosure2(this, enabled))
    }
    companion object {
        internal val mutex = Mutex()
        internal var cachedStore: RemoteConfigStore? = null
    }
}
