/*
 * Holds the guest user record and its token expiry in one process-wide instance with a shared
 * cache. readStore() blocks under the companion mutex and returns cachedGuestStore, or fills it
 * with fetchDataStore while it is empty; guestUser() builds on it by decoding currentGuestUserJson
 * with the app's Moshi adapter. The two save methods pass their values to closure objects on
 * Dispatchers.IO, and clearGuestUser resets the file to a default GuestStore.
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
import mu.note.datastore.GuestStore
import mu.note.datastore.GuestStoreSerializer
import mu.note.model.guest.GuestUser
import mu.note.moshi.NoteMoshi
import timber.log.Timber

/** The guest user and its token's expiry. Kept in the DataStore file "guest_store.json"; the last read is cached for all instances. */
class GuestLocalDataSourceImpl(internal val dataStore: DataStore<GuestStore>) {

    fun readStore(): GuestStore? = runBlocking {
        mutex.withLock { cachedGuestStore ?: fetchDataStore() }
    }

    suspend fun saveGuestUser(guestUser: GuestUser?) {
        withContext(Dispatchers.IO, GuestLocalDataSourceImplSetCurrentGuestUserClosure2(guestUser, this))
    }

    suspend fun saveGuestUserToken(expiresIn: String) {
        withContext(Dispatchers.IO, GuestLocalDataSourceImplSetExpiresInClosure2(this, expiresIn))
    }

    /** The stored guest user, or null. */
    fun guestUser(): GuestUser? =
        readStore()?.currentGuestUserJson?.let { NoteMoshi.moshi().adapter(GuestUser::class.java).fromJson(it) }

    /**
     * Holds mutex so no locked read can refill the cache between the reset and the cache clear; a
     * failed write is logged and leaves cachedGuestStore as it was.
     */
    suspend fun clearGuestUser() = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                dataStore.updateData { GuestStore() }
                // Dropping the cache instead of setting it to GuestStore() makes the next
                // readStore() read the reset file.
                cachedGuestStore = null
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /** Reads the stored values and keeps them in [cachedGuestStore]. */
    suspend fun fetchDataStore(): GuestStore? {
        val result = withContext(Dispatchers.IO) {
            try {
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                DataStoreResult.Error(e)
            }
        }
        // Any read failure leaves the cache null and returns null; guestUser() then returns null
        // as well.
        cachedGuestStore = (result as? DataStoreResult.Success)?.data
        return cachedGuestStore
    }

    companion object {
        private val Context.guestDataStore: DataStore<GuestStore> by dataStore(
            fileName = "guest_store.json",
            serializer = GuestStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var cachedGuestStore: GuestStore? = null

        @Volatile
        private var instance: GuestLocalDataSourceImpl? = null

        fun getInstance(context: Context): GuestLocalDataSourceImpl =
            instance ?: synchronized(this) {
                instance ?: GuestLocalDataSourceImpl(context.applicationContext.guestDataStore).also { instance = it }
            }
    }
}
