/*
 * Keeps the update-modal store once per process. getInstance builds the single instance over the
 * update_modal_store DataStore. The companion holds a mutex and a cache shared by all callers.
 * currentStore blocks until it can return the cache, or reads the file into it on a miss. The two
 * writers each run a closure class with the IO scope.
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
import mu.note.datastore.UpdateModalStore
import mu.note.datastore.UpdateModalStoreSerializer

/** The versions the update modal was shown for. Kept in the DataStore file "update_modal_store.json"; the last read is cached for all instances. */
class UpdateModalLocalDataSourceImpl(internal val dataStore: DataStore<UpdateModalStore>) {

    fun currentStore(): UpdateModalStore? = runBlocking {
        // fetchDataStore is called with the lock held. Because Mutex is not reentrant, it and its
        // closure must not lock mutex again.
        mutex.withLock { cache ?: fetchDataStore() }
    }

    suspend fun markShown(version: String) {
        // The closure is built and then invoked with the IO coroutine's scope. The stored field it
        // changes is decided in that class.
        withContext(Dispatchers.IO) { UpdateModalLocalDataSourceImplSetAlreadyAnnouncedVersionClosure2(this@UpdateModalLocalDataSourceImpl, version)(this) }
    }

    suspend fun setLastOrganicLaunchVersion(version: String) {
        withContext(Dispatchers.IO) { UpdateModalLocalDataSourceImplSetLastOrganicLaunchVersionClosure2(this@UpdateModalLocalDataSourceImpl, version)(this) }
    }

    /** Reads the stored values and keeps them in [cache]. */
    suspend fun fetchDataStore(): UpdateModalStore? {
        val result = withContext(Dispatchers.IO) { UpdateModalLocalDataSourceImplFetchDataStoreResultClosure(this@UpdateModalLocalDataSourceImpl)(this) }
        // Any non-Success result clears the cache to null, so currentStore retries the file on its
        // next call.
        cache = (result as? DataStoreResult.Success)?.data
        return cache
    }

    companion object {
        /**
         * The delegate gives one DataStore for this file per process, as DataStore needs for a
         * single file.
         */
        private val Context.updateModalDataStore: DataStore<UpdateModalStore> by dataStore(
            fileName = "update_modal_store.json",
            serializer = UpdateModalStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var cache: UpdateModalStore? = null

        /**
         * Volatile, so the unlocked first check sees a fully built instance.
         */
        @Volatile
        private var instance: UpdateModalLocalDataSourceImpl? = null

        fun getInstance(context: Context): UpdateModalLocalDataSourceImpl =
            instance ?: synchronized(this) {
                // The second check under the lock stops two threads from each making an instance.
                // applicationContext avoids keeping an Activity alive.
                instance ?: UpdateModalLocalDataSourceImpl(context.applicationContext.updateModalDataStore).also { instance = it }
            }
    }
}
