/*
 * Suspending callback that persists the hide-suggestion flag and mirrors it into the cached value,
 * all under one shared lock.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class NotificationLocalDataSourceImplSetIsHideNotificationSuggestionClosure2(
    private val impl: NotificationLocalDataSourceImpl,
    private val isHide: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the companion mutex keeps this write and the cache update from interleaving with
        // other code that takes the same lock.
        NotificationLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData(
                    NotificationLocalDataSourceImplSetIsHideNotificationSuggestionClosure2x1x1(isHide)
                )
                // Keep the cached store in step with the persisted value
                NotificationLocalDataSourceImpl.lastNSP?.isHideNotificationSuggestion = isHide
            } catch (e: Exception) {
                // Errors are logged and swallowed; if updateData throws, the cached value is not
                // updated.
                Timber.d(e)
            }
        }
    }
}
