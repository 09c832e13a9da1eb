/*
 * Saves a new announcement title to the data store under a shared lock, then copies it into the
 * cached trend store if one is loaded.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class TrendLocalDataSourceImplSetTrendAnnounceTitleClosure2(
    private val impl: TrendLocalDataSourceImpl,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Other code holding this same mutex cannot interleave with the write and the cache
        // update.
        TrendLocalDataSourceImpl.mutex.withLock {
            try {
                // Persist the title, then mirror it into the cached store if one is loaded.
                impl.dataStore.updateData(TrendLocalDataSourceImplSetTrendAnnounceTitleClosure2x1x1(title))
                // This runs only after updateData returns.
                TrendLocalDataSourceImpl.trendStore?.trendAnnounceTitle = title
            } catch (e: Exception) {
                // If updateData throws, the cached title stays unchanged, and the caller sees no
                // error.
                Timber.d(e)
            }
        }
    }
}
