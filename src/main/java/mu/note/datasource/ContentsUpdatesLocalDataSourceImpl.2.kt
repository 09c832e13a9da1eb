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
    val store: DataStore<ContentsUpdatesStore>
) {

    fun fetchCurrentDataStore(): ContentsUpdatesStore? = runBlocking {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                when (cachedStore) {
                    null -> fetchDataStore()
                    else -> cachedStore
                }
            }
        }
    }

    suspend fun setFetchedAt(fetchedAt: String) {
        withContext(Dispatchers.IO, ContentsUpdatesLocalDataSourceImplSetFetchedAtClosure2(this, fetchedAt))
    }

    suspend fun setContentsUpdatesJson(json: String) {
        withContext(Dispatchers.IO, ContentsUpdatesLocalDataSourceImplSetContentsUpdatesJsonClosure2(this, json))
    }

    suspend fun setContentsUpdatesWatchJson(watchJson: String) {
        withContext(
            Dispatchers.IO,
            ContentsUpdatesLocalDataSourceImplSetContentsUpdatesWatchJsonClosure2(this, watchJson)
        )
    }

    suspend fun clear() = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                store.updateData {
                    ContentsUpdatesStore()
                }
                cachedStore = null
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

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

        // Last store read from disk, shared by all instances and guarded by mutex.
        var cachedStore: ContentsUpdatesStore? = null
        val mutex = Mutex()
    }
}
