/*
 * Saves the current note under the activity's present title as the last viewed note; does nothing
 * when there is no note.
 */
package mu.note.presentation.web.noteDetail

import mu.note.model.note.Note
import mu.note.service.LastViewedNoteService

internal suspend fun NoteDetailPresenterImpl.saveLastViewedNote() {
    val title = (view as NoteDetailActivity).title.toString()

    note?.let {
        LastViewedNoteService.save(title, it)
    }
}
