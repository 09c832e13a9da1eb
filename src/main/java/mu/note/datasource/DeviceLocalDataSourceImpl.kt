/*
 * Serves this device's id, token and screen state through one process-wide instance. Reads go
 * through readStore(), which blocks, locks the companion mutex and returns deviceStore, calling
 * fetchDataStore to fill it while it is null. The three suspend setters each wrap their argument
 * in a closure object and run it with withContext on Dispatchers.IO. The DataStore comes from a
 * Context property delegate, so the file gets one DataStore per process.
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
import mu.note.datastore.DeviceStore
import mu.note.datastore.DeviceStoreSerializer

/** This device's id, push token and screen mode. Kept in the DataStore file "device_store.json"; the last read is cached for all instances. */
class DeviceLocalDataSourceImpl(internal val dataStore: DataStore<DeviceStore>) {

    fun readStore(): DeviceStore? = runBlocking {
        mutex.withLock { deviceStore ?: fetchDataStore() }
    }

    suspend fun setDeviceId(id: String) {
        withContext(Dispatchers.IO, DeviceLocalDataSourceImplSetDeviceIdClosure2(this, id))
    }

    suspend fun setDeviceToken(token: String) {
        withContext(Dispatchers.IO, DeviceLocalDataSourceImplSetDeviceTokenClosure2(this, token))
    }

    suspend fun setScreenUIState(state: String) {
        withContext(Dispatchers.IO, DeviceLocalDataSourceImplSetScreenUIStateClosure2(this, state))
    }

    /** Reads the stored values and keeps them in [deviceStore]. */
    suspend fun fetchDataStore(): DeviceStore? {
        // Reading on the IO dispatcher keeps disk access off the caller's thread; any Exception
        // from the flow is kept as an Error instead of thrown.
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        deviceStore = (result as? DataStoreResult.Success)?.data
        return deviceStore
    }

    companion object {
        private val Context.deviceDataStore: DataStore<DeviceStore> by dataStore(
            fileName = "device_store.json",
            serializer = DeviceStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var deviceStore: DeviceStore? = null

        @Volatile
        private var instance: DeviceLocalDataSourceImpl? = null

        /**
         * Checks instance both before and inside synchronized, so only the first call builds it;
         * later calls return it without locking.
         */
        fun getInstance(context: Context): DeviceLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: DeviceLocalDataSourceImpl(context.applicationContext.deviceDataStore).also { instance = it }
            }
    }
}
