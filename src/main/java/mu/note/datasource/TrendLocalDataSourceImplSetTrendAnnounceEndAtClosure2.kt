/*
 * Saves the trend announce end time to the shared data store, then mirrors it into the in-memory
 * cached store when present, under the same class-wide mutex as the other setters.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * トレンドお知らせの表示期限を保存する。
 * @param endAt 表示期限
 */
internal class TrendLocalDataSourceImplSetTrendAnnounceEndAtClosure2(
    private val impl: TrendLocalDataSourceImpl,
    private val endAt: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lock keeps the stored value and the cache in step when writers run at the same time.
        TrendLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { store ->
                    store.copy(endAt = endAt)
                }
                // Runs only if the write succeeded, so the cache never holds a value that was not
                // stored.
                TrendLocalDataSourceImpl.cachedStore?.let { cached ->
                    cached.endAt = endAt
                }
            } catch (e: Exception) {
                // Failures are logged and swallowed, leaving both the stored and cached values
                // unchanged.
                Timber.d(e)
            }
        }
    }
}
