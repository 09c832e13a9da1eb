/*
 * Writes unreadInfoNoticeCount to stored user data, then to the cached copy; the mutex keeps both
 * steps from interleaving with other setters.
 */
package mu.note.datasource

import kotlinx.coroutines.sync.withLock
import timber.log.Timber

public suspend fun UserLocalDataSourceImpl.setUnreadInfoNoticeCount(unreadInfoNoticeCount: Int) {
    UserLocalDataSourceImpl.mutex.withLock {
        try {
            dataStore.updateData { it.copy(unreadInfoNoticeCount = unreadInfoNoticeCount) }
            UserLocalDataSourceImpl.cachedUserStore?.unreadInfoNoticeCount = unreadInfoNoticeCount
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
