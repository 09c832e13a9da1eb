/*
 * Suspending function object that, under the shared mutex, writes a title into the data store and
 * then into the in-memory store.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class LastViewedNoteLocalDataSourceImplSetLastViewedNoteTitleClosure2(
    private val dataSource: LastViewedNoteLocalDataSourceImpl,
    private val title: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The lock is shared with the key and type setters, so their writes never interleave.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = LastViewedNoteLocalDataSourceImpl.mutex.withLock {
        try {
            dataSource.dataStore.updateData {
                // Keeps the other stored fields and replaces only the title.
                it.copy(
                    lastViewedNoteTitle = title
                )
            }
            LastViewedNoteLocalDataSourceImpl.lastViewedNoteStore?.lastViewedNoteTitle = title
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
