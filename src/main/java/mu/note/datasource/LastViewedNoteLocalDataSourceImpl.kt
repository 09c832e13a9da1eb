/*
 * Keeps the last viewed note's key, title, type and image URL, a notification switch and an
 * activity name in one process-wide instance with a shared cache. currentStore() blocks under the
 * companion mutex and returns cachedStore, reading the file through fetchDataStore only while the
 * cache is empty. The six setters each pass one value to a closure object run on Dispatchers.IO,
 * while update writes lastCreatedActivityName itself. lastViewedNoteStore is a second name for the
 * same cache.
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
import mu.note.datastore.LastViewedNoteStore
import mu.note.datastore.LastViewedNoteStoreSerializer
import timber.log.Timber

/** The note read last, for the "continue reading" notification. Kept in the DataStore file "last_viewed_note_store.json"; the last read is cached for all instances. */
class LastViewedNoteLocalDataSourceImpl(internal val dataStore: DataStore<LastViewedNoteStore>) {

    /**
     * Blocks the calling thread until the lock and any file read finish; calling it while already
     * holding mutex would never return.
     */
    fun currentStore(): LastViewedNoteStore? = runBlocking {
        mutex.withLock { cachedStore ?: fetchDataStore() }
    }

    suspend fun setNotificationEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO, LastViewedNoteLocalDataSourceImplSetIsLastViewedEnabledClosure2(this, enabled))
    }

    suspend fun saveActivityName(activityName: String) {
        withContext(Dispatchers.IO, LastViewedNoteLocalDataSourceImplSetLastCreatedActivityNameClosure2(this, activityName))
    }

    suspend fun setLastViewedNoteImageUrl(imageUrl: String) {
        withContext(Dispatchers.IO, LastViewedNoteLocalDataSourceImplSetLastViewedNoteImageUrlClosure2(this, imageUrl))
    }

    suspend fun setLastViewedNoteKey(noteKey: String) {
        withContext(Dispatchers.IO, LastViewedNoteLocalDataSourceImplSetLastViewedNoteKeyClosure2(this, noteKey))
    }

    suspend fun setLastViewedNoteTitle(title: String) {
        withContext(Dispatchers.IO, LastViewedNoteLocalDataSourceImplSetLastViewedNoteTitleClosure2(this, title))
    }

    suspend fun setLastViewedNoteType(noteType: String) {
        withContext(Dispatchers.IO, LastViewedNoteLocalDataSourceImplSetLastViewedNoteTypeClosure2(this, noteType))
    }

    /** Replaces the name of the last created activity; null forgets it. */
    suspend fun update(activityName: String?) = withContext(Dispatchers.IO) {
        // Holding mutex keeps a locked cache refill in currentStore() from running between the
        // file write and the cache patch.
        mutex.withLock {
            try {
                dataStore.updateData { it.copy(lastCreatedActivityName = activityName) }
                // Changes the cached object in place, so a store already returned by
                // currentStore() shows the new name too; with no cache, nothing is patched and the
                // next read loads the file.
                cachedStore?.lastCreatedActivityName = activityName
            } catch (e: Exception) {
                // Failures are only logged at debug level; the caller gets no error and the cache
                // is not patched.
                Timber.d(e)
            }
        }
    }

    /** Reads the stored values and keeps them in [cachedStore]. */
    suspend fun fetchDataStore(): LastViewedNoteStore? {
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        cachedStore = (result as? DataStoreResult.Success)?.data
        return cachedStore
    }

    companion object {
        private val Context.lastViewedNoteDataStore: DataStore<LastViewedNoteStore> by dataStore(
            fileName = "last_viewed_note_store.json",
            serializer = LastViewedNoteStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var cachedStore: LastViewedNoteStore? = null

        /**
         * Plain alias: getting or setting it reads or writes cachedStore directly, without taking
         * mutex.
         */
        internal var lastViewedNoteStore: LastViewedNoteStore?
            get() = cachedStore
            set(value) { cachedStore = value }

        @Volatile
        private var instance: LastViewedNoteLocalDataSourceImpl? = null

        fun getInstance(context: Context): LastViewedNoteLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: LastViewedNoteLocalDataSourceImpl(context.applicationContext.lastViewedNoteDataStore).also { instance = it }
            }
    }
}
