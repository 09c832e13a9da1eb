/*
 * Saves a Fastly quality value under the shared mutex, first into the DataStore and then into the
 * cached store, and logs exceptions rather than passing them on.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/** Fastly用画質をDataStoreとキャッシュに保存する処理。 */
internal class RemoteConfigLocalDataSourceImplSetFastlyQualityClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val quality: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { store ->
                    store.copy(fastlyQuality = quality)
                }
                // This runs only after updateData succeeds, and when cachedStore is null only the
                // DataStore changes.
                RemoteConfigLocalDataSourceImpl.cachedStore?.fastlyQuality = quality
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
