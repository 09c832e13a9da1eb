/*
 * Acts as a note observer that drops null values and passes each non-null note to
 * handleNoteUpdate, which may finish the editor.
 */
package mu.note.presentation.editor.image

import mu.note.model.note.Note

internal class ImageNoteEditorPresenterImplInitClosure(
    private val presenter: ImageNoteEditorPresenterImpl,
) : Function1<Note?, Unit> {
    override fun invoke(note: Note?) {
        note ?: return
        presenter.handleNoteUpdate(note)
    }
}
