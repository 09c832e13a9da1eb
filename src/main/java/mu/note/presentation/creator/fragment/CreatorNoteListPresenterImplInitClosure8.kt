/*
 * Reloads the note list from page 1 whenever a note arrives; the note itself is not read.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note

class CreatorNoteListPresenterImplInitClosure8(
    private val presenter: CreatorNoteListPresenterImpl
) : Function1<Note, Unit> {

    override fun invoke(note: Note) {
        presenter.fetchNoteList(1)
    }
}
