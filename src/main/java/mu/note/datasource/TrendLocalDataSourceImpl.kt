/*
 * Keeps one copy of the trend store per process. getInstance builds the single instance over the
 * app context's DataStore. currentStore returns the cached copy, or loads it once through
 * fetchDataStore. Each setter hands its value to a closure class that runs on the IO dispatcher.
 * The companion's mutex and cachedStore are internal, so those closures can reach them.
 * currentStore and clear both lock the mutex, and clear resets the file to defaults and drops the
 * cache.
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
import mu.note.datastore.TrendStore
import mu.note.datastore.TrendStoreSerializer
import timber.log.Timber

/** The trend announcement and whether it can be shown. Kept in the DataStore file "trend_store.json"; the last read is cached for all instances. */
class TrendLocalDataSourceImpl(internal val dataStore: DataStore<TrendStore>) {

    /**
     * runBlocking blocks the calling thread until the lock is free and, on a cache miss, until the
     * file has been read. It returns null when that read failed.
     */
    fun currentStore(): TrendStore? = runBlocking {
        // fetchDataStore runs here with the lock already held. Mutex is not reentrant, so neither
        // it nor its closure may lock mutex, or this call never returns.
        mutex.withLock { cachedStore ?: fetchDataStore() }
    }

    suspend fun setCanShowTrendAnnounce(canShow: Boolean) {
        // The closure object is the block itself and receives the IO coroutine's scope. The write
        // is done inside that class.
        withContext(Dispatchers.IO, TrendLocalDataSourceImplSetCanShowTrendAnnounceClosure2(this, canShow))
    }

    suspend fun setTrendAnnounceEndAt(endAt: String) {
        withContext(Dispatchers.IO, TrendLocalDataSourceImplSetTrendAnnounceEndAtClosure2(this, endAt))
    }

    suspend fun setTrendAnnounceKey(key: String) {
        withContext(Dispatchers.IO, TrendLocalDataSourceImplSetTrendAnnounceKeyClosure2(this, key))
    }

    suspend fun setTrendAnnounceLink(link: String) {
        withContext(Dispatchers.IO, TrendLocalDataSourceImplSetTrendAnnounceLinkClosure2(this, link))
    }

    suspend fun setTrendAnnounceStartAt(startAt: String) {
        withContext(Dispatchers.IO, TrendLocalDataSourceImplSetTrendAnnounceStartAtClosure2(this, startAt))
    }

    suspend fun setTrendAnnounceTitle(title: String) {
        withContext(Dispatchers.IO, TrendLocalDataSourceImplSetTrendAnnounceTitleClosure2(this, title))
    }

    suspend fun clear() = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                // The whole file is replaced with TrendStore's defaults; no single field is
                // edited.
                dataStore.updateData { TrendStore() }
                // The cache is dropped only after the write succeeds. If updateData throws, the
                // old cache stays in place, matching the untouched file.
                cachedStore = null
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /** Reads the stored values and keeps them in [cachedStore]. */
    suspend fun fetchDataStore(): TrendStore? {
        // If the read fails, the result is not a Success, so the cache becomes null and null is
        // returned. The next currentStore call then tries the file again.
        val result = withContext(Dispatchers.IO, TrendLocalDataSourceImplFetchDataStoreResultClosure(this))
        cachedStore = (result as? DataStoreResult.Success)?.data
        return cachedStore
    }

    companion object {
        /**
         * The dataStore delegate keeps one DataStore for this file per process. DataStore fails
         * when two instances are active on the same file.
         */
        private val Context.trendDataStore: DataStore<TrendStore> by dataStore(
            fileName = "trend_store.json",
            serializer = TrendStoreSerializer(),
        )

        internal val mutex = Mutex()

        /**
         * Null until the first successful read, and again after a failed read or clear.
         */
        internal var cachedStore: TrendStore? = null

        /**
         * Another name for cachedStore: reading or writing it touches the same field.
         */
        internal var trendStore: TrendStore?
            get() = cachedStore
            set(value) { cachedStore = value }

        /**
         * Volatile, so a thread that reads it outside synchronized sees a fully set instance.
         */
        @Volatile
        private var instance: TrendLocalDataSourceImpl? = null

        fun getInstance(context: Context): TrendLocalDataSourceImpl =
            instance ?: synchronized(this) {
                // Checked again inside the lock so that two racing callers build only one
                // instance. applicationContext keeps the instance from holding an Activity.
                instance ?: TrendLocalDataSourceImpl(context.applicationContext.trendDataStore).also { instance = it }
            }
    }
}
