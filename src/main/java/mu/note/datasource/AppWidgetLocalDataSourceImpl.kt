/*
 * Keeps the dashboard widgets' filter settings behind one process-wide instance with a read cache.
 * getInstance builds that instance on the application context's DataStore with double-checked
 * locking, so no Activity context is held. store() blocks, takes the shared mutex and returns the
 * cached AppWidgetStore, reading the file through fetchDataStore only when the cache is empty.
 * Both suspend setters pass their string to a closure object run on Dispatchers.IO.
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
import mu.note.datastore.AppWidgetStore
import mu.note.datastore.AppWidgetStoreSerializer

/** The dashboard widgets' period filters. Kept in the DataStore file "app_widget_store.json"; the last read is cached for all instances. */
class AppWidgetLocalDataSourceImpl(internal val dataStore: DataStore<AppWidgetStore>) {

    /**
     * Blocks the calling thread; Mutex is not reentrant, so calling this while already holding
     * mutex never returns.
     */
    fun store(): AppWidgetStore? = runBlocking {
        mutex.withLock { appWidgetStore ?: fetchDataStore() }
    }

    suspend fun saveDashboardFilter(filter: String) {
        withContext(Dispatchers.IO, AppWidgetLocalDataSourceImplSetDashboardFilterClosure2(this, filter))
    }

    suspend fun updateFilter(filter: String) {
        withContext(Dispatchers.IO, AppWidgetLocalDataSourceImplSetDashboardShortFilterClosure2(this, filter))
    }

    /** Reads the stored values and keeps them in [appWidgetStore]. */
    suspend fun fetchDataStore(): AppWidgetStore? {
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        // An Error result becomes null, which empties the cache, so the next store() reads the
        // file again.
        appWidgetStore = (result as? DataStoreResult.Success)?.data
        return appWidgetStore
    }

    companion object {
        private val Context.appWidgetDataStore: DataStore<AppWidgetStore> by dataStore(
            fileName = "app_widget_store.json",
            serializer = AppWidgetStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var appWidgetStore: AppWidgetStore? = null

        @Volatile
        private var instance: AppWidgetLocalDataSourceImpl? = null

        fun getInstance(context: Context): AppWidgetLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: AppWidgetLocalDataSourceImpl(context.applicationContext.appWidgetDataStore).also { instance = it }
            }
    }
}
