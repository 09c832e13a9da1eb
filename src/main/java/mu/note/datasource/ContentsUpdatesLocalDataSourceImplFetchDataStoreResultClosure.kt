/*
 * Takes one snapshot of impl.store's data flow with first() and returns it as a Success, or as an
 * Error carrying any Exception thrown.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mu.note.datastore.DataStoreResult
import mu.note.datastore.ContentsUpdatesStore

internal class ContentsUpdatesLocalDataSourceImplFetchDataStoreResultClosure(
  private val impl: ContentsUpdatesLocalDataSourceImpl,
) : suspend (CoroutineScope) -> DataStoreResult<ContentsUpdatesStore> {

  /**
   * The CoroutineScope parameter lets the object serve directly as a withContext block.
   */
  override suspend fun invoke(scope: CoroutineScope): DataStoreResult<ContentsUpdatesStore> {
    return try {
      val store = impl.store.data.first()

      DataStoreResult.Success(store)
    } catch (e: Exception) {
      DataStoreResult.Error(e)
    }
  }
}
