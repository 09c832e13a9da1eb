/*
 * Saves a new privacy policy URL to the persisted store and then to the shared cache, serialized
 * with other writers through the companion-level mutex.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetPrivacyPolicyUrlClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the lock across both writes keeps a concurrent setter from slipping in between
        // the store update and the cache update.
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { it.copy(privacyPolicyUrl = url) }
                // Keep the in-memory copy in step with the persisted store
                RemoteConfigLocalDataSourceImpl.cachedStore?.privacyPolicyUrl = url
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
