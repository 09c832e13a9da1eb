/*
 * Reads the recommendation store once and returns it as a success result, or as an error result
 * holding any exception thrown while reading.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mu.note.datastore.DataStoreResult
import mu.note.datastore.RecommendStore

internal class RecommendLocalDataSourceImplFetchDataStoreResultClosure(
  private val impl: RecommendLocalDataSourceImpl,
) : suspend (CoroutineScope) -> DataStoreResult<RecommendStore> {

  override suspend fun invoke(scope: CoroutineScope): DataStoreResult<RecommendStore> {
    return try {
      // first() suspends until one value arrives, then stops collecting.
      val store = impl.dataStore.data.first()

      DataStoreResult.Success(store)
    } catch (e: Exception) {
      DataStoreResult.Error(e)
    }
  }
}
