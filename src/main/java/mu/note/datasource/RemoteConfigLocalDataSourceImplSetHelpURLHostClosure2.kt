/*
 * Saves a help URL host under the shared mutex, DataStore first and cached store second, so the
 * cache changes only after persisting succeeds.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/** ヘルプURLホストをDataStoreとキャッシュに保存する処理。 */
internal class RemoteConfigLocalDataSourceImplSetHelpURLHostClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val host: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { store ->
                    store.copy(helpURLHost = host)
                }
                RemoteConfigLocalDataSourceImpl.cachedStore?.helpURLHost = host
            } catch (e: Exception) {
                // Errors are logged at debug level and swallowed, so callers cannot tell whether
                // the host was saved.
                Timber.d(e)
            }
        }
    }
}
