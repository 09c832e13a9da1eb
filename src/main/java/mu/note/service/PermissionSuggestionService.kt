package mu.note.service

import android.content.Context
import mu.note.NoteApp
import mu.note.datasource.PermissionSuggestionLocalDataSourceImpl

/** Whether the notification permission has already been suggested to the user. */
object PermissionSuggestionService {
    var localDataSource: PermissionSuggestionLocalDataSourceImpl? = null

    /**
     * Sets the data source once; later calls change nothing.
     */
    fun initialize(context: Context) {
        if (localDataSource == null) {
            localDataSource = PermissionSuggestionLocalDataSourceImpl.getInstance(NoteApp.fromContext(context))
        }
    }
}
