/*
 * Serializes the given user to JSON with the app's Moshi instance and stores it as
 * currentUserJson, both in the DataStore and in the cached user. Writes happen under the shared
 * mutex; errors are logged and dropped.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import mu.note.model.creator.User
import mu.note.moshi.NoteMoshi
import timber.log.Timber

internal class UserLocalDataSourceImplSetCurrentUserClosure2(
    private val user: User?,
    private val impl: UserLocalDataSourceImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserLocalDataSourceImpl.mutex.withLock {
            // A null user gives null JSON, so the stored current user is cleared.
            val currentUserJson = user?.let {
                NoteMoshi.moshi().adapter(User::class.java).toJson(it)
            }
            try {
                impl.dataStore.updateData { current ->
                    current.copy(currentUserJson = currentUserJson)
                }
                // Keep the in-memory copy in step with the stored one.
                UserLocalDataSourceImpl.cachedUser?.currentUserJson = currentUserJson
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
