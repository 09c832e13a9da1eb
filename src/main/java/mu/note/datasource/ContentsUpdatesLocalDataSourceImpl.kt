/*
 * Stores a ContentsUpdatesStore through DataStore and keeps a copy in memory in a companion field
 * that every instance shares. fetchCurrentDataStore serves reads under the shared mutex: it
 * returns the cached copy, or loads one through fetchDataStore, which fills the cache on Success
 * and clears it otherwise. clear and the fetchedAt setter write under the same mutex and bring the
 * cache into line with what they wrote. getInstance builds one instance over a JSON-file
 * DataStore, which migrates three string keys from SharedPreferences.
 */
package mu.note.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mu.note.datastore.ContentsUpdatesStore
import mu.note.datastore.ContentsUpdatesStoreSerializer
import mu.note.datastore.DataStoreResult
import timber.log.Timber

class ContentsUpdatesLocalDataSourceImpl(
    internal val store: DataStore<ContentsUpdatesStore>
) : ContentsUpdatesLocalDataSource {

    /**
     * The closure takes the shared mutex itself, so this line needs no lock.
     */
    override suspend fun setFetchedAt(at: String): Unit =
        withContext(Dispatchers.IO, ContentsUpdatesLocalDataSourceImplSetFetchedAtClosure2(this, at))

    /**
     * runBlocking blocks the calling thread until the lock is acquired and any store read
     * finishes. Returns null when nothing is cached and the load fails.
     */
    fun fetchCurrentDataStore(): ContentsUpdatesStore? = runBlocking {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Only a null cache goes to disk; once filled, reads skip the store until clear or
                // a failed load resets it.
                when (cachedStore) {
                    null -> fetchDataStore()
                    else -> cachedStore
                }
            }
        }
    }

    fun readStore(): ContentsUpdatesStore? = fetchCurrentDataStore()

    suspend fun setContentsUpdatesJson(json: String) {
        withContext(Dispatchers.IO, ContentsUpdatesLocalDataSourceImplSetContentsUpdatesJsonClosure2(this, json))
    }

    suspend fun setContentsUpdatesWatchJson(watchJson: String) {
        withContext(
            Dispatchers.IO,
            ContentsUpdatesLocalDataSourceImplSetContentsUpdatesWatchJsonClosure2(this, watchJson)
        )
    }

    /**
     * Replaces the whole persisted record with a default ContentsUpdatesStore.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                store.updateData {
                    ContentsUpdatesStore()
                }
                // Runs only after the write succeeds, so the next read reloads. If updateData
                // throws, the cache keeps its old value and the error is only logged.
                cachedStore = null
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Takes no lock of its own; fetchCurrentDataStore calls it while holding the mutex.
     */
    suspend fun fetchDataStore(): ContentsUpdatesStore? {
        val result = withContext(
            Dispatchers.IO,
            ContentsUpdatesLocalDataSourceImplFetchDataStoreResultClosure(this)
        )
        return when (result) {
            is DataStoreResult.Success -> {
                cachedStore = result.data
                result.data
            }
            else -> {
                cachedStore = null
                null
            }
        }
    }

    companion object {
        internal val mutex = Mutex() // Mutex for safe writes
        /**
         * Lives in the companion, so every instance reads and writes this one copy.
         */
        internal var cachedStore: ContentsUpdatesStore? = null

        /**
         * The dataStore delegate gives one DataStore per file for the process. The migration
         * copies fetchedAt, contentsUpdatesJson and contentsUpdatesWatchJson, with null for any
         * missing key.
         */
        private val Context.userDataStore: DataStore<ContentsUpdatesStore> by dataStore(
            fileName = "contents_updates_data_store.json",
            serializer = ContentsUpdatesStoreSerializer(),
            produceMigrations = { application ->
                listOf(
                    SharedPreferencesMigration(
                        context = application,
                        sharedPreferencesName = "contents_updates_pref",
                    ) { sharedPrefs: SharedPreferencesView, currentData: ContentsUpdatesStore ->
                        currentData.copy(
                            fetchedAt = sharedPrefs.getString("fetchedAt", null),
                            contentsUpdatesJson = sharedPrefs.getString("contentsUpdatesJson", null),
                            contentsUpdatesWatchJson = sharedPrefs.getString("contentsUpdatesWatchJson", null)
                        )
                    }
                )
            }
        )

        var instance: ContentsUpdatesLocalDataSourceImpl? = null

        /**
         * Double-checked: the unlocked read is the fast path, and the second check inside
         * synchronized makes concurrent first callers share one instance built on the application
         * context.
         */
        fun getInstance(context: Context): ContentsUpdatesLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: ContentsUpdatesLocalDataSourceImpl(context.applicationContext.userDataStore).also { instance = it }
            }
    }

}
