/*
 * Serializes the guest user to JSON and writes it to the data store and then to the in-memory
 * cache while holding the shared mutex; a null user stores null.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import mu.note.model.guest.GuestUser
import mu.note.moshi.NoteMoshi
import timber.log.Timber

internal class GuestLocalDataSourceImplSetCurrentGuestUserClosure2(
    private val guestUser: GuestUser?,
    private val impl: GuestLocalDataSourceImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the lock keeps the store write and the cache update together, apart from other
        // writers on the same mutex.
        GuestLocalDataSourceImpl.mutex.withLock {
            // Serialization errors are not swallowed; only the store update is guarded
            val json = guestUser?.let { user ->
                NoteMoshi.moshi().adapter(GuestUser::class.java).toJson(user)
            }
            try {
                impl.dataStore.updateData { store ->
                    store.copy(currentGuestUserJson = json)
                }
                // Update cached value immediately
                GuestLocalDataSourceImpl.cachedGuestStore?.currentGuestUserJson = json
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
