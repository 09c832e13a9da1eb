/*
 * Persists a new announce start time string and mirrors it into the shared cached trend store
 * under the class-wide mutex.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TrendLocalDataSourceImplSetTrendAnnounceStartAtClosure2(
    private val impl: TrendLocalDataSourceImpl,
    private val startAt: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = TrendLocalDataSourceImpl.mutex
        mutex.lock()
        try {
            // The copy replaces only startAt and keeps every other field of the current store
            // value.
            impl.dataStore.updateData {
                it.copy(
                    startAt = startAt
                )
            }
            // Keep the cached store in step with the persisted one
            TrendLocalDataSourceImpl.trendStore?.startAt = startAt
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            mutex.unlock()
        }
    }
}
