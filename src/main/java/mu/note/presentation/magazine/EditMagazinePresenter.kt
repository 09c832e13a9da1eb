/*
 * State that the editor activity and closures set on the presenter, plus its save entry point.
 */
package mu.note.presentation.magazine

import android.net.Uri
import mu.note.tracking.EventTracker

interface EditMagazinePresenter {
    var eventTracker: EventTracker?
    var isCreateMode: Boolean
    var selectedImageUri: Uri?
    var coverChanged: Boolean
    fun startUpdateMagazine()
}
