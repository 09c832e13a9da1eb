/*
 * Persists unreadNoticeCount, then copies it into the cached user store if one is loaded.
 */
package mu.note.datasource

import kotlinx.coroutines.sync.withLock
import timber.log.Timber

public suspend fun UserLocalDataSourceImpl.setUnreadNoticeCount(unreadNoticeCount: Int) {
    UserLocalDataSourceImpl.mutex.withLock {
        try {
            dataStore.updateData { it.copy(unreadNoticeCount = unreadNoticeCount) }
            UserLocalDataSourceImpl.cachedUserStore?.unreadNoticeCount = unreadNoticeCount
        } catch (e: Exception) {
            // An Exception is only logged, not rethrown, so callers cannot tell that a save
            // failed.
            Timber.d(e)
        }
    }
}
