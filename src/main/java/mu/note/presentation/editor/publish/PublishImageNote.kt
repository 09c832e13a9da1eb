/*
 * Publishes an image note through the repository. On success it refreshes membership for the note
 * key, copies the publish state back onto the local note, sends a completion event and hands off
 * to the finish handler. A null response body or any thrown error is reported as a publish error.
 */
package mu.note.presentation.editor.publish

import android.os.Bundle
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.repository.EditorNotesRepositoryImpl
import mu.note.tracking.EventTracker

internal suspend fun NotePublishPresenterImpl.publishImageNote(
    note: Note,
    currentUser: User,
    isRefund: Boolean,
    magazineSelectionList: List<Magazine>?
) {
    try {
        // The cast to the concrete repository type reaches createImageNote; any other
        // implementation throws ClassCastException, which the catch below reports.
        val response = (editorNotesRepository as EditorNotesRepositoryImpl).createImageNote(
            note,
            currentUser,
            isRefund,
            magazineSelectionList
        )
        val publishedNote = response.data
        if (publishedNote == null) {
            showPublishError(null)
            return
        }
        updateMembership(note.key)
        // True only when the local note was unpublished and the returned note is published; it is
        // computed before copyPublishState runs.
        val isNewContent =
            !note.isNotePublished && publishedNote.isNotePublished
        copyPublishState(publishedNote, note)
        eventTracker?.let {
            val params = Bundle()
            EventTracker.addNoteParams(params, publishedNote)
            params.putBoolean("is_new", isNewContent)
            it.sendEvent(params, "complete_new_post_image_note")
        }
        onNotePublishFinished(publishedNote, isNewContent)
    } catch (e: Throwable) {
        showPublishError(e)
    }
}
