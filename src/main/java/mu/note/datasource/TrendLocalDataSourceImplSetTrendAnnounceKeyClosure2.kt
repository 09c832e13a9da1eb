/*
 * Persists a new trend announce key, then mirrors it into the shared cached trend store, all while
 * holding the class-wide mutex.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TrendLocalDataSourceImplSetTrendAnnounceKeyClosure2(
    private val impl: TrendLocalDataSourceImpl,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = TrendLocalDataSourceImpl.mutex
        mutex.lock()
        try {
            // Runs first so that a failing write skips the cache update below; the exception is
            // only logged.
            impl.dataStore.updateData(TrendLocalDataSourceImplSetTrendAnnounceKeyClosure2x1x1(key))
            // Keep the cached store in step with the persisted one
            TrendLocalDataSourceImpl.trendStore?.trendAnnounceKey = key
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            mutex.unlock()
        }
    }
}
