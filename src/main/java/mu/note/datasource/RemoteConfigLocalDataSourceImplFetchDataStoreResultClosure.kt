/*
 * Reads the current RemoteConfigStore once from impl.dataStore and wraps it in a DataStoreResult,
 * turning any Exception into an Error. Typed as a CoroutineScope lambda so it can go straight into
 * withContext.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mu.note.datastore.DataStoreResult
import mu.note.datastore.RemoteConfigStore

internal class RemoteConfigLocalDataSourceImplFetchDataStoreResultClosure(
  private val impl: RemoteConfigLocalDataSourceImpl,
) : suspend (CoroutineScope) -> DataStoreResult<RemoteConfigStore> {

  override suspend fun invoke(scope: CoroutineScope): DataStoreResult<RemoteConfigStore> {
    return try {
      val store = impl.dataStore.data.first()

      DataStoreResult.Success(store)
    } catch (e: Exception) {
      DataStoreResult.Error(e)
    }
  }
}
