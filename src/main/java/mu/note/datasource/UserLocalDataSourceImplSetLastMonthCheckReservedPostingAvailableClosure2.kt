/*
 * Records the last-month reserved posting check value in the data store and then in the static
 * cache, holding the shared mutex so both writes finish before another holder runs.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class UserLocalDataSourceImplSetLastMonthCheckReservedPostingAvailableClosure2(
    private val impl: UserLocalDataSourceImpl,
    private val num: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UserLocalDataSourceImpl.mutex.withLock {
            try {
                // The lambda maps the current stored record to its replacement, and only this one
                // field changes.
                impl.dataStore.updateData { userStore ->
                    userStore.copy(
                        lastMonthCheckReservedPostingAvailable = num,
                    )
                }
                // Keep the cached copy in step with the stored value
                UserLocalDataSourceImpl.userStore?.lastMonthCheckReservedPostingAvailable = num
            } catch (e: Exception) {
                // Logged and swallowed, so callers cannot tell that the write failed.
                Timber.d(e)
            }
        }
    }
}
