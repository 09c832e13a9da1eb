package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Updates whether the last-viewed note feature is enabled.
 * Updates the in-memory cached store after the write succeeds.
 */
internal class LastViewedNoteLocalDataSourceImplSetIsLastViewedEnabledClosure2(
  private val impl: LastViewedNoteLocalDataSourceImpl,
  private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Holding the shared mutex across the write and the cache update keeps concurrent setters from
    // interleaving them.
    LastViewedNoteLocalDataSourceImpl.mutex.withLock {
      try {
        impl.dataStore.updateData(LastViewedNoteLocalDataSourceImplSetIsLastViewedEnabledClosure2x1x1(enabled))
        // Reached only if the write succeeded; a null cache is skipped.
        LastViewedNoteLocalDataSourceImpl.cachedStore?.isLastViewedEnabled = enabled
      } catch (e: Exception) {
        Timber.d(e)
      }
    }
  }
}
