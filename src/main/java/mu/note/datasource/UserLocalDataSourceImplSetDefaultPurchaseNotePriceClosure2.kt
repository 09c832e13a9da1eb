/*
 * Writes a new default purchase note price to the data store under the class-wide mutex, then
 * mirrors it into the static cache.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class UserLocalDataSourceImplSetDefaultPurchaseNotePriceClosure2(
    private val impl: UserLocalDataSourceImpl,
    private val price: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UserLocalDataSourceImpl.mutex.withLock {
            try {
                // If this throws, the cache line below is skipped, so the cache never gets a value
                // that was not stored.
                impl.dataStore.updateData(UserLocalDataSourceImplSetDefaultPurchaseNotePriceClosure2x1x1(price))
                // Keep the cached copy in step with the stored value
                UserLocalDataSourceImpl.userStore?.defaultPurchaseNotePrice = price
            } catch (e: Exception) {
                // Failures are only logged, and the caller gets no error.
                Timber.d(e)
            }
        }
    }
}
