package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

// Stores the title in the data store and in the cached copy, holding the shared lock.
internal class RemoteConfigLocalDataSourceImplSetOSMinimalSupportTitleClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val title: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                // Written before the cache, so a throw here skips the cache update.
                impl.dataStore.updateData { it.copy(osMinimalSupportTitle = title) }
                RemoteConfigLocalDataSourceImpl.cachedStore?.osMinimalSupportTitle = title
            } catch (e: Exception) {
                // Any failure from either write ends here without being rethrown.
                Timber.d(e)
            }
        }
    }
}
