/*
 * Serves the stored close time of the recommendations through one process-wide instance with a
 * cache in recommendStore. readStore() blocks under the companion mutex and returns the cache,
 * reading the file via fetchDataStore while it is null. dismiss passes its date string to a
 * closure object on Dispatchers.IO, and clear resets the file to a default RecommendStore.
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
import mu.note.datastore.RecommendStore
import mu.note.datastore.RecommendStoreSerializer
import timber.log.Timber

/** When the recommended creators were closed. Kept in the DataStore file "recommend_store.json"; the last read is cached for all instances. */
class RecommendLocalDataSourceImpl(internal val dataStore: DataStore<RecommendStore>) {

    fun readStore(): RecommendStore? = runBlocking {
        mutex.withLock { recommendStore ?: fetchDataStore() }
    }

    suspend fun dismiss(dateString: String) {
        withContext(Dispatchers.IO, RecommendLocalDataSourceImplSetRecommendCreatorClosedTimeClosure2(this, dateString))
    }

    /**
     * Under mutex, writes a default RecommendStore and then empties the cache so the next
     * readStore() loads the reset file; a failed write is logged and the cache stays.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                dataStore.updateData { RecommendStore() }
                recommendStore = null
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /** Reads the stored values and keeps them in [recommendStore]. */
    suspend fun fetchDataStore(): RecommendStore? {
        // The read itself is done by a closure object on Dispatchers.IO; only a Success result is
        // kept.
        val result = withContext(Dispatchers.IO, RecommendLocalDataSourceImplFetchDataStoreResultClosure(this))
        recommendStore = (result as? DataStoreResult.Success)?.data
        return recommendStore
    }

    companion object {
        private val Context.recommendDataStore: DataStore<RecommendStore> by dataStore(
            fileName = "recommend_store.json",
            serializer = RecommendStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var recommendStore: RecommendStore? = null

        @Volatile
        private var instance: RecommendLocalDataSourceImpl? = null

        fun getInstance(context: Context): RecommendLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: RecommendLocalDataSourceImpl(context.applicationContext.recommendDataStore).also { instance = it }
            }
    }
}
