/*
 * Reads and writes the last viewed note through one lazily made local data source. save stores the
 * title and the note's key, image and type only while the feature is enabled. hasLastViewedNote
 * needs the feature enabled and a non-empty stored key.
 */
package mu.note.service

import android.content.Context
import mu.note.NoteApp
import mu.note.datasource.LastViewedNoteLocalDataSourceImpl
import mu.note.datastore.LastViewedNoteStore
import mu.note.model.note.Note

/** The note last read, offered as "continue reading" on Home and in a notification, when enabled. */
object LastViewedNoteService {
    var localDataSource: LastViewedNoteLocalDataSourceImpl? = null

    fun initialize(context: Context) {
        if (localDataSource == null) {
            localDataSource = LastViewedNoteLocalDataSourceImpl.getInstance(NoteApp.fromContext(context))
        }
    }

    /**
     * With no data source or store yet, the feature counts as enabled.
     */
    fun isEnabled(): Boolean = localDataSource?.currentStore()?.isLastViewedEnabled ?: true

    fun getLastViewedNote(): LastViewedNoteStore? = localDataSource?.currentStore()

    fun hasLastViewedNote(): Boolean = isEnabled() && !getLastViewedNote()?.lastViewedNoteKey.isNullOrEmpty()

    suspend fun save(title: String, note: Note) {
        val dataSource = localDataSource ?: return
        // While disabled, nothing is saved, so the store keeps whatever it held before.
        if (!isEnabled()) return
        dataSource.setLastViewedNoteTitle(title)
        dataSource.setLastViewedNoteKey(note.key)
        dataSource.setLastViewedNoteImageUrl(note.headerImageUrl)
        dataSource.setLastViewedNoteType(note.type)
    }

    /** Reloads the stored note from disk. */
    suspend fun refresh() {
        localDataSource?.fetchDataStore()
    }
}
