/*
 * Stores a last-viewed note image URL by updating the data store and then the cached store inside
 * the shared mutex, so other setters holding that mutex cannot interleave with these two steps.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Stores the image URL of the last-viewed note.
 */
internal class LastViewedNoteLocalDataSourceImplSetLastViewedNoteImageUrlClosure2(
  private val impl: LastViewedNoteLocalDataSourceImpl,
  private val imageUrl: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    LastViewedNoteLocalDataSourceImpl.mutex.withLock {
      try {
        impl.dataStore.updateData { it.copy(lastViewedNoteImageUrl = imageUrl) }
        // Skipped when the write throws, so the cache keeps its old value.
        LastViewedNoteLocalDataSourceImpl.cachedStore?.lastViewedNoteImageUrl = imageUrl
      } catch (e: Exception) {
        Timber.d(e)
      }
    }
  }
}
