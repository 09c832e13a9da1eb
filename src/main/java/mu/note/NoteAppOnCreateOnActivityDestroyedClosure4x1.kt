package mu.note

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import mu.note.service.LastViewedNoteService

/**
 * Clears the last viewed note for a destroyed activity.
 *
 * Only clears it when the stored activity name matches the class name of the
 * given activity, so another activity's note is left alone.
 */
internal class NoteAppOnCreateOnActivityDestroyedClosure4x1(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activityName = activity.javaClass.name

        // orEmpty() turns a missing data source or stored name into an empty string, which never
        // equals a class name, so nothing is cleared then.
        if (LastViewedNoteService.localDataSource?.currentStore()?.lastCreatedActivityName.orEmpty() == activityName) {
            LastViewedNoteService.localDataSource?.update(null)
        }
    }
}
