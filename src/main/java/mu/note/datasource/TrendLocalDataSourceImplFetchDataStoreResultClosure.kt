/*
 * Reads the current TrendStore once from the shared data store and wraps it in a DataStoreResult,
 * so a read failure comes back as a value rather than a thrown exception.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mu.note.datastore.DataStoreResult
import mu.note.datastore.TrendStore

/**
 * トレンド保存状態をDataStoreから取得する。
 * @return 取得結果
 */
internal class TrendLocalDataSourceImplFetchDataStoreResultClosure(
    private val impl: TrendLocalDataSourceImpl,
) : suspend (CoroutineScope) -> DataStoreResult<TrendStore> {

    override suspend fun invoke(scope: CoroutineScope): DataStoreResult<TrendStore> {
        return try {
            // first() suspends until the data flow emits, then stops collecting.
            DataStoreResult.Success(impl.dataStore.data.first())
        } catch (e: Exception) {
            DataStoreResult.Error(e)
        }
    }
}
