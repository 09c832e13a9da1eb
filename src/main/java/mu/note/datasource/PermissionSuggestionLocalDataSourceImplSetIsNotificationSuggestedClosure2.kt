/*
 * Runs as a suspend function on a coroutine scope, writing the flag through the DataStore before
 * it touches the shared in-memory copy.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

// Persists the notification-suggested flag under the shared lock and mirrors it into the cached store.
internal class PermissionSuggestionLocalDataSourceImplSetIsNotificationSuggestedClosure2(
    private val impl: PermissionSuggestionLocalDataSourceImpl,
    private val isSuggested: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PermissionSuggestionLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData(
                    PermissionSuggestionLocalDataSourceImplSetIsNotificationSuggestedClosure2x1x1(isSuggested)
                )
                // Reached only if updateData did not throw; when store is null the assignment is
                // skipped.
                PermissionSuggestionLocalDataSourceImpl.store?.isNotificationSuggested = isSuggested
            } catch (e: Exception) {
                // Failures are logged at debug level and not rethrown.
                Timber.d(e)
            }
        }
    }
}
