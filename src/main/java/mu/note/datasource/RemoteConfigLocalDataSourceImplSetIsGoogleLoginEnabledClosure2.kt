/*
 * Suspend block that persists the Google-login flag, then mirrors it into the shared cache, both
 * under the class-wide mutex so setters cannot interleave.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetIsGoogleLoginEnabledClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { it.copy(isGoogleLoginEnabled = enabled) }
            } catch (e: Exception) {
                Timber.d(e)
                // Returning skips the cache update, so a failed write leaves the cache and the
                // store agreeing.
                return
            }

            RemoteConfigLocalDataSourceImpl.cachedStore?.isGoogleLoginEnabled = enabled
        }
    }
}
