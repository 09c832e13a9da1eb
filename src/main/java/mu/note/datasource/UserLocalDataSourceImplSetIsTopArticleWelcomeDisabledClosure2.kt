/*
 * Sets the top-article welcome flag in the data store under the shared mutex, then mirrors it into
 * the static cache if one is loaded.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class UserLocalDataSourceImplSetIsTopArticleWelcomeDisabledClosure2(
    private val impl: UserLocalDataSourceImpl,
    private val isDisabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UserLocalDataSourceImpl.mutex.withLock {
            try {
                // The copy leaves every other field of the stored record unchanged.
                impl.dataStore.updateData { userStore ->
                    userStore.copy(isTopArticleWelcomeDisabled = isDisabled)
                }
                // Keep the cached copy in step with the stored value
                UserLocalDataSourceImpl.userStore?.isTopArticleWelcomeDisabled = isDisabled
            } catch (e: Exception) {
                // Errors are logged at debug level and swallowed.
                Timber.d(e)
            }
        }
    }
}
