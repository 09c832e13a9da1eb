/*
 * Suspending function object that, while holding the shared mutex, passes a note key to the data
 * store's update and then copies it into the in-memory store, logging any exception.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class LastViewedNoteLocalDataSourceImplSetLastViewedNoteKeyClosure2(
    private val dataSource: LastViewedNoteLocalDataSourceImpl,
    private val noteKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = LastViewedNoteLocalDataSourceImpl.mutex.withLock {
        try {
            dataSource.dataStore.updateData(
                LastViewedNoteLocalDataSourceImplSetLastViewedNoteKeyClosure2x1x1(noteKey)
            )
            // Reached only after updateData returns without throwing, and skipped when the
            // in-memory store is null.
            LastViewedNoteLocalDataSourceImpl.lastViewedNoteStore?.lastViewedNoteKey = noteKey
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
