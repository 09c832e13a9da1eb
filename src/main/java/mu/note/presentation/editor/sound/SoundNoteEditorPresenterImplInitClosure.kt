/*
 * Forwards a non-null note to onNoteFetched, which may close the editor; a null note is ignored.
 */
package mu.note.presentation.editor.sound

import mu.note.model.note.Note

internal class SoundNoteEditorPresenterImplInitClosure(private val presenter: SoundNoteEditorPresenterImpl) : (Note?) -> Unit {
    override fun invoke(note: Note?) {
        if (note != null) {
            SoundNoteEditorPresenterImpl.onNoteFetched(presenter, note)
        }
    }
}
