/*
 * Saves the last created activity name: with the shared mutex held, it writes the data store and
 * then the cached store, logging failures instead of rethrowing them.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Persists the name of the last created activity.
 */
internal class LastViewedNoteLocalDataSourceImplSetLastCreatedActivityNameClosure2(
  private val impl: LastViewedNoteLocalDataSourceImpl,
  private val activityName: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    LastViewedNoteLocalDataSourceImpl.mutex.withLock {
      try {
        impl.dataStore.updateData { it.copy(lastCreatedActivityName = activityName) }
        // Reached only after the write succeeds; a null cache is left alone.
        LastViewedNoteLocalDataSourceImpl.cachedStore?.lastCreatedActivityName = activityName
      } catch (e: Exception) {
        Timber.d(e)
      }
    }
  }
}
