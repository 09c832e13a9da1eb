/*
 * Reads the update-modal store once, returning Success with the value or Error with any thrown
 * exception.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

import mu.note.datastore.DataStoreResult
import mu.note.datastore.UpdateModalStore

class UpdateModalLocalDataSourceImplFetchDataStoreResultClosure(
    private val dataSource: UpdateModalLocalDataSourceImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): DataStoreResult<UpdateModalStore> =
        try {
            // first() takes one snapshot of the data flow and cancels collection afterwards.
            val updateModalStore = dataSource.dataStore.data.first()
            DataStoreResult.Success(updateModalStore)
        } catch (e: Exception) {
            DataStoreResult.Error(e)
        }
}
