/*
 * Persists a new alreadyAnnouncedVersion under the shared companion mutex, then mirrors it into
 * the companion cache when one exists; failures are logged and swallowed.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

class UpdateModalLocalDataSourceImplSetAlreadyAnnouncedVersionClosure2(
    private val dataSource: UpdateModalLocalDataSourceImpl,
    private val version: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        UpdateModalLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData { currentData ->
                    currentData.copy(alreadyAnnouncedVersion = version)
                }
                // Runs only after updateData returns, so a failed write leaves the cache
                // unchanged.
                UpdateModalLocalDataSourceImpl.cache?.alreadyAnnouncedVersion = version
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
