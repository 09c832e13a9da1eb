/*
 * Saves needsShowFollowOnlyOnTop to the stored user data, then to the cached copy if one exists,
 * under the mutex shared by the other setters.
 */
package mu.note.datasource

import kotlinx.coroutines.sync.withLock
import timber.log.Timber

public suspend fun UserLocalDataSourceImpl.setNeedsShowFollowOnlyOnTop(needsShowFollowOnlyOnTop: Boolean) {
    UserLocalDataSourceImpl.mutex.withLock {
        try {
            dataStore.updateData { it.copy(needsShowFollowOnlyOnTop = needsShowFollowOnlyOnTop) }
            UserLocalDataSourceImpl.cachedUserStore?.needsShowFollowOnlyOnTop = needsShowFollowOnlyOnTop
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
