/*
 * Serves the notification-suggested flag through one process-wide instance with a cache kept in
 * store. load() blocks the caller, takes the companion mutex and returns store, reading the file
 * through fetchDataStore only while store is null. setIsNotificationSuggested passes its flag to a
 * closure object run on Dispatchers.IO. The DataStore is created by a Context property delegate on
 * the application context.
 */
package mu.note.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mu.note.datastore.DataStoreResult
import mu.note.datastore.PermissionSuggestionStore
import mu.note.datastore.PermissionSuggestionStoreSerializer

/** Whether the notification permission was suggested. Kept in the DataStore file "permission_suggestion_store.json"; the last read is cached for all instances. */
class PermissionSuggestionLocalDataSourceImpl(internal val dataStore: DataStore<PermissionSuggestionStore>) {

    /**
     * runBlocking makes this callable from non-suspending code but stalls the calling thread until
     * the read ends; do not call it while holding mutex, which is not reentrant.
     */
    fun load(): PermissionSuggestionStore? = runBlocking {
        mutex.withLock { store ?: fetchDataStore() }
    }

    suspend fun setIsNotificationSuggested(isSuggested: Boolean) {
        withContext(Dispatchers.IO, PermissionSuggestionLocalDataSourceImplSetIsNotificationSuggestedClosure2(this, isSuggested))
    }

    /** Reads the stored values and keeps them in [store]. */
    suspend fun fetchDataStore(): PermissionSuggestionStore? {
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        // Null on failure leaves nothing cached, so a later load() retries the read.
        store = (result as? DataStoreResult.Success)?.data
        return store
    }

    companion object {
        private val Context.permissionSuggestionDataStore: DataStore<PermissionSuggestionStore> by dataStore(
            fileName = "permission_suggestion_store.json",
            serializer = PermissionSuggestionStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var store: PermissionSuggestionStore? = null

        @Volatile
        private var instance: PermissionSuggestionLocalDataSourceImpl? = null

        fun getInstance(context: Context): PermissionSuggestionLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: PermissionSuggestionLocalDataSourceImpl(context.applicationContext.permissionSuggestionDataStore).also { instance = it }
            }
    }
}
