/*
 * Describes what an image note editor presenter exposes: its draft repository and an event tracker
 * that can be replaced.
 */
package mu.note.presentation.editor.image

import mu.note.repository.EditorNotesRepository
import mu.note.tracking.EventTracker

interface ImageNoteEditorPresenter {
    val editorNotesRepository: EditorNotesRepository
    var eventTracker: EventTracker
}
