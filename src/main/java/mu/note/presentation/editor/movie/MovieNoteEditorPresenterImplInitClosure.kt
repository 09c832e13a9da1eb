/*
 * Callback that ignores a null note and otherwise asks the presenter to finish the editor if that
 * note matches.
 */
package mu.note.presentation.editor.movie

import mu.note.model.note.Note

internal class MovieNoteEditorPresenterImplInitClosure(private val presenter: MovieNoteEditorPresenterImpl) : (Note?) -> Unit {

    override fun invoke(note: Note?) {
        if (note == null) {
            return
        }
        presenter.finishIfNoteMatches(note)
    }
}
