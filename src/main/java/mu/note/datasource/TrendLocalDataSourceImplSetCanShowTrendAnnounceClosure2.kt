/*
 * Saves the trend announce visibility flag to the shared data store, then copies it into the
 * in-memory cached store if one exists, all under the class-wide mutex.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * トレンドお知らせ表示可否を保存する。
 * @param canShow 表示可否
 */
internal class TrendLocalDataSourceImplSetCanShowTrendAnnounceClosure2(
    private val impl: TrendLocalDataSourceImpl,
    private val canShow: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the shared mutex stops the stored write and the cache update from interleaving
        // with other writers that use this lock.
        TrendLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { store ->
                    store.copy(canShowTrendAnnounce = canShow)
                }
                // Reached only after updateData succeeds; a null cache is left alone.
                TrendLocalDataSourceImpl.cachedStore?.let { cached ->
                    cached.canShowTrendAnnounce = canShow
                }
            } catch (e: Exception) {
                // Errors are only logged, so the caller never sees them and the cache keeps its
                // old value.
                Timber.d(e)
            }
        }
    }
}
