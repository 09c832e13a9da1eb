/*
 * Suspending function object that, under the shared mutex, stores a note type in the data store
 * and mirrors it in memory.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class LastViewedNoteLocalDataSourceImplSetLastViewedNoteTypeClosure2(
    private val dataSource: LastViewedNoteLocalDataSourceImpl,
    private val noteType: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = LastViewedNoteLocalDataSourceImpl.mutex.withLock {
        try {
            dataSource.dataStore.updateData {
                it.copy(
                    lastViewedNoteType = noteType
                )
            }
            // Because this follows updateData inside the try, a failed write leaves the in-memory
            // type unchanged.
            LastViewedNoteLocalDataSourceImpl.lastViewedNoteStore?.lastViewedNoteType = noteType
        } catch (e: Exception) {
            // Failures are logged, not rethrown.
            Timber.d(e)
        }
    }
}
