/*
 * Keeps the signed-in user's stored data for the whole process. getInstance makes the single
 * instance over the user_store DataStore. userStore() returns the shared cachedUser, or reads the
 * file once while holding the mutex. The save and set calls each pass their value to a closure
 * class run on the IO dispatcher. clear writes an empty UserStore and drops the cache, and
 * fetchDataStore rereads the file into the cache. userStore, cachedUserStore and cachedUser in the
 * companion are one field.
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
import mu.note.datastore.UserStore
import mu.note.datastore.UserStoreSerializer
import kotlinx.coroutines.coroutineScope
import mu.note.model.creator.User
import timber.log.Timber

/** The signed-in user: tokens, the user itself and its small settings. Kept in the DataStore file "user_store.json"; the last read is cached for all instances. */
class UserLocalDataSourceImpl(internal val dataStore: DataStore<UserStore>) {

    suspend fun saveAccessToken(accessToken: String, expiresIn: String, refreshToken: String) {
        // The closure takes refreshToken before expiresIn, in a different order from this method's
        // parameters, so keep that order when editing either.
        withContext(Dispatchers.IO, UserLocalDataSourceImplRegisterRegisterTokenClosure2(this, accessToken, refreshToken, expiresIn))
    }

    suspend fun saveUser(user: User?) {
        // This closure takes the user first and this instance second, unlike the others.
        withContext(Dispatchers.IO, UserLocalDataSourceImplSetCurrentUserClosure2(user, this))
    }

    suspend fun updateDefaultPurchaseNotePrice(price: Int) {
        withContext(Dispatchers.IO, UserLocalDataSourceImplSetDefaultPurchaseNotePriceClosure2(this, price))
    }

    suspend fun setIsTopArticleWelcomeDisabled(isDisabled: Boolean) {
        withContext(Dispatchers.IO, UserLocalDataSourceImplSetIsTopArticleWelcomeDisabledClosure2(this, isDisabled))
    }

    suspend fun setLastMonthCheckReservedPostingAvailable(num: Int) {
        withContext(Dispatchers.IO, UserLocalDataSourceImplSetLastMonthCheckReservedPostingAvailableClosure2(this, num))
    }

    /** The stored user data, read once and then kept in memory. */
    fun userStore(): UserStore? = runBlocking {
        // On a miss, the value built by GetUserDataClosure in a child scope becomes the shared
        // cache. runBlocking blocks the caller until then.
        mutex.withLock { cachedUser ?: coroutineScope(UserLocalDataSourceImplGetUserDataClosure(this@UserLocalDataSourceImpl)).also { cachedUser = it } }
    }

    /** Forgets the signed-in user (logout). */
    suspend fun clear() = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                // The whole file becomes a default UserStore; no single field is cleared.
                dataStore.updateData { UserStore() }
                // Cleared only after the write succeeds, so after a failure the cache still
                // matches the file.
                cachedUser = null
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /** Reads the stored values and keeps them in [cachedUser]. */
    suspend fun fetchDataStore(): UserStore? {
        val result = withContext(Dispatchers.IO) {
            try {
                // first() takes the current stored value and stops collecting. DataStore's data
                // flow does not complete on its own.
                DataStoreResult.Success(dataStore.data.first())
            } catch (e: Exception) {
                // Any exception from the read becomes an Error here instead of reaching the
                // caller.
                DataStoreResult.Error(e)
            }
        }
        // An Error leaves cachedUser null, so the next userStore() call reads the file again.
        cachedUser = (result as? DataStoreResult.Success)?.data
        return cachedUser
    }

    companion object {
        /**
         * One DataStore per file per process, as DataStore requires.
         */
        private val Context.userDataStore: DataStore<UserStore> by dataStore(
            fileName = "user_store.json",
            serializer = UserStoreSerializer(),
        )

        internal val mutex = Mutex()

        internal var cachedUser: UserStore? = null

        /**
         * Reads and writes cachedUser itself, as does cachedUserStore below.
         */
        internal var userStore: UserStore?
            get() = cachedUser
            set(value) { cachedUser = value }

        internal var cachedUserStore: UserStore?
            get() = cachedUser
            set(value) { cachedUser = value }

        /**
         * Volatile, so the unlocked check sees a fully built instance.
         */
        @Volatile
        private var instance: UserLocalDataSourceImpl? = null

        fun getInstance(context: Context): UserLocalDataSourceImpl =
            instance ?: synchronized(this) {
                // Checked again under the lock so racing callers get one instance.
                // applicationContext avoids holding an Activity.
                instance ?: UserLocalDataSourceImpl(context.applicationContext.userDataStore).also { instance = it }
            }
    }
}
