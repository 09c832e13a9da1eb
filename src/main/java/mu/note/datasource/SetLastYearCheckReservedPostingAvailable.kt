/*
 * Persists lastYearCheckReservedPostingAvailable into the user store and then mirrors it into the
 * cached copy, all under the shared mutex.
 */
package mu.note.datasource

import kotlinx.coroutines.sync.withLock
import timber.log.Timber

public suspend fun UserLocalDataSourceImpl.setLastYearCheckReservedPostingAvailable(lastYearCheckReservedPostingAvailable: Int) {
    UserLocalDataSourceImpl.mutex.withLock {
        try {
            dataStore.updateData {
                it.copy(lastYearCheckReservedPostingAvailable = lastYearCheckReservedPostingAvailable)
            }

            // Reached only if the write succeeded, so a failed write leaves the cache unchanged.
            UserLocalDataSourceImpl.cachedUserStore?.lastYearCheckReservedPostingAvailable = lastYearCheckReservedPostingAvailable
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
