/*
 * Persists a new creator closed time while holding the class-level mutex, then mirrors it into the
 * cached store; exceptions are logged rather than rethrown.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import mu.note.datastore.RecommendStore
import timber.log.Timber

internal class RecommendLocalDataSourceImplSetRecommendCreatorClosedTimeClosure2(
  private val impl: RecommendLocalDataSourceImpl,
  private val dateString: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    RecommendLocalDataSourceImpl.mutex.withLock {
      try {
        impl.dataStore.updateData {
          // The whole store is replaced by a new one holding only this time, so any other fields
          // take their default values.
          RecommendStore(recommendCreatorClosedTime = dateString)
        }
        // Keep the cached store in step with the persisted one.
        RecommendLocalDataSourceImpl.recommendStore?.recommendCreatorClosedTime = dateString
      } catch (exception: Exception) {
        Timber.d(exception)
      }
    }
  }
}
