/*
 * Handles posted-note events: a null is ignored, and finishIfNoteUnchanged decides whether to
 * close.
 */
package mu.note.presentation.editor.talk

import mu.note.model.note.Note

internal class TalkNoteEditorPresenterImplInitClosure4(private val presenter: TalkNoteEditorPresenterImpl) : (Note?) -> Unit {
    override fun invoke(note: Note?) {
        note?.let { presenter.finishIfNoteUnchanged(it) }
    }
}
