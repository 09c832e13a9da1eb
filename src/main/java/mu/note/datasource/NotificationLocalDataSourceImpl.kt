/*
 * Serves one stored Boolean flag through a process-wide instance, with the last read cached in
 * lastNSP. readStore() blocks, locks the companion mutex and returns lastNSP, or reads the file
 * via fetchDataStore while lastNSP is null. setIsHideNotificationSuggestion passes its flag to a
 * closure object run on Dispatchers.IO. getInstance binds the single instance to the application
 * context's DataStore.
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
import mu.note.datastore.NotificationStore
import mu.note.datastore.NotificationStoreSerializer

/** Whether the notification suggestion was hidden. Kept in the DataStore file "notification_store.json"; the last read is cached for all instances. */
class NotificationLocalDataSourceImpl(internal val dataStore: DataStore<NotificationStore>) {

    fun readStore(): NotificationStore? = runBlocking {
        mutex.withLock { lastNSP ?: fetchDataStore() }
    }

    suspend fun setIsHideNotificationSuggestion(isHide: Boolean) {
        withContext(Dispatchers.IO, NotificationLocalDataSourceImplSetIsHideNotificationSuggestionClosure2(this, isHide))
    }

    /** Reads the stored values and keeps them in [lastNSP]. */
    suspend fun fetchDataStore(): NotificationStore? {
        // first() reads the current value once; a failing read is caught here and reported as an
        // Error rather than thrown to the caller.
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        // An Error maps to null, so readStore() callers receive null and the next call retries the
        // read.
        lastNSP = (result as? DataStoreResult.Success)?.data
        return lastNSP
    }

    companion object {
        private val Context.notificationDataStore: DataStore<NotificationStore> by dataStore(
            fileName = "notification_store.json",
            serializer = NotificationStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var lastNSP: NotificationStore? = null

        @Volatile
        private var instance: NotificationLocalDataSourceImpl? = null

        fun getInstance(context: Context): NotificationLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: NotificationLocalDataSourceImpl(context.applicationContext.notificationDataStore).also { instance = it }
            }
    }
}
