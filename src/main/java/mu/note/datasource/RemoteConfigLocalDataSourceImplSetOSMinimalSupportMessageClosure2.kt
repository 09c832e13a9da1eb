package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

// Stores the message in the data store and in the cached copy, holding the shared lock.
internal class RemoteConfigLocalDataSourceImplSetOSMinimalSupportMessageClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This lock is shared by all setters, so their store and cache updates never interleave.
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { it.copy(osMinimalSupportMessage = message) }
                RemoteConfigLocalDataSourceImpl.cachedStore?.osMinimalSupportMessage = message
            } catch (e: Exception) {
                // Failures are only logged and not rethrown, so the caller is not told.
                Timber.d(e)
            }
        }
    }
}
