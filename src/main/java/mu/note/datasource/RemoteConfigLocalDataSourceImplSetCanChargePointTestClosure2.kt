/*
 * Sets the canChargePointTest flag: while holding the class-wide mutex it rewrites the stored
 * remote config with the new value, then patches the in-memory cache. Any exception is only
 * logged.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetCanChargePointTestClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { store ->
                    store.copy(canChargePointTest = value)
                }
                // If nothing is cached yet, the null cache is left as it is rather than built
                // here.
                RemoteConfigLocalDataSourceImpl.cachedStore?.canChargePointTest = value
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
