/*
 * Persists a new lastOrganicLaunchVersion and mirrors it into the companion cache if present, all
 * under the shared mutex; exceptions go to Timber at debug level.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

class UpdateModalLocalDataSourceImplSetLastOrganicLaunchVersionClosure2(
    private val dataSource: UpdateModalLocalDataSourceImpl,
    private val version: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        UpdateModalLocalDataSourceImpl.mutex.withLock {
            try {
                dataSource.dataStore.updateData { currentData ->
                    currentData.copy(lastOrganicLaunchVersion = version)
                }
                // Skipped when updateData throws, keeping cache and store in step.
                UpdateModalLocalDataSourceImpl.cache?.lastOrganicLaunchVersion = version
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
