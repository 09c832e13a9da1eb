/*
 * Serves a stored post counter through one process-wide instance with a cache in postCountStore.
 * readStore() blocks, locks the companion mutex and returns the cache, reading the file through
 * fetchDataStore while it is null. setPostedCount passes the count to a closure object run on
 * Dispatchers.IO.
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
import mu.note.datastore.PostCountStore
import mu.note.datastore.PostCountStoreSerializer

/** How many notes were posted, for the in-app review prompt. Kept in the DataStore file "post_count_store.json"; the last read is cached for all instances. */
class PostCountLocalDataSourceImpl(internal val dataStore: DataStore<PostCountStore>) {

    /**
     * Blocks until the lock is free and any needed read has finished; the returned object is the
     * shared cache, not a private copy.
     */
    fun readStore(): PostCountStore? = runBlocking {
        mutex.withLock { postCountStore ?: fetchDataStore() }
    }

    suspend fun setPostedCount(count: Int) {
        withContext(Dispatchers.IO, PostCountLocalDataSourceImplSetPostedCountClosure2(this, count))
    }

    /** Reads the stored values and keeps them in [postCountStore]. */
    suspend fun fetchDataStore(): PostCountStore? {
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        // Any Exception from the read ends up here as null, clearing the cache so the next
        // readStore() retries.
        postCountStore = (result as? DataStoreResult.Success)?.data
        return postCountStore
    }

    companion object {
        private val Context.postCountDataStore: DataStore<PostCountStore> by dataStore(
            fileName = "post_count_store.json",
            serializer = PostCountStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var postCountStore: PostCountStore? = null

        @Volatile
        private var instance: PostCountLocalDataSourceImpl? = null

        fun getInstance(context: Context): PostCountLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: PostCountLocalDataSourceImpl(context.applicationContext.postCountDataStore).also { instance = it }
            }
    }
}
