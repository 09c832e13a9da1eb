/*
 * Persists a new trend announce link and copies it into the shared cached trend store, serialized
 * with other holders of the class-wide mutex.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TrendLocalDataSourceImplSetTrendAnnounceLinkClosure2(
    private val impl: TrendLocalDataSourceImpl,
    private val link: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = TrendLocalDataSourceImpl.mutex
        mutex.lock()
        try {
            impl.dataStore.updateData {
                it.copy(
                    trendAnnounceLink = link
                )
            }
            // Keep the cached store in step with the persisted one
            TrendLocalDataSourceImpl.trendStore?.trendAnnounceLink = link
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            // Unlocking in finally releases the mutex even when the write throws, so later callers
            // are not left waiting.
            mutex.unlock()
        }
    }
}
