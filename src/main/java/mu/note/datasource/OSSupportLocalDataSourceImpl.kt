/*
 * Serves the OS support announcement flag through one process-wide instance with a cache kept in
 * store. readStore() blocks, locks the companion mutex and returns store, reading the file through
 * fetchDataStore while it is null; isClosed() reads the flag from it and answers false when no
 * store could be read. Both setters pass their flag to the same closure class on Dispatchers.IO.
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
import mu.note.datastore.OSSupportStore
import mu.note.datastore.OSSupportStoreSerializer

/** Whether the OS support announcement was closed. Kept in the DataStore file "os_support_store.json"; the last read is cached for all instances. */
class OSSupportLocalDataSourceImpl(internal val dataStore: DataStore<OSSupportStore>) {

    fun readStore(): OSSupportStore? = runBlocking {
        mutex.withLock { store ?: fetchDataStore() }
    }

    /**
     * Identical to setIsHideOSSupportAnnouncement: same closure, same argument, same effect.
     */
    suspend fun setAnnouncementClosed(isHide: Boolean) {
        withContext(Dispatchers.IO, OSSupportLocalDataSourceImplSetIsHideOSSupportAnnouncementClosure2(this, isHide))
    }

    suspend fun setIsHideOSSupportAnnouncement(isHide: Boolean) {
        withContext(Dispatchers.IO, OSSupportLocalDataSourceImplSetIsHideOSSupportAnnouncementClosure2(this, isHide))
    }

    /** Whether the user closed the OS support announcement. */
    fun isClosed(): Boolean = readStore()?.isHideOSSupportAnnouncement ?: false

    /** Reads the stored values and keeps them in [store]. */
    suspend fun fetchDataStore(): OSSupportStore? {
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        // A failed read sets store to null, so isClosed() returns false and the next readStore()
        // tries the file again.
        store = (result as? DataStoreResult.Success)?.data
        return store
    }

    companion object {
        private val Context.oSSupportDataStore: DataStore<OSSupportStore> by dataStore(
            fileName = "os_support_store.json",
            serializer = OSSupportStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var store: OSSupportStore? = null

        @Volatile
        private var instance: OSSupportLocalDataSourceImpl? = null

        fun getInstance(context: Context): OSSupportLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: OSSupportLocalDataSourceImpl(context.applicationContext.oSSupportDataStore).also { instance = it }
            }
    }
}
