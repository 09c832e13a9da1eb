/*
 * Function object that, given a note, asks the presenter's view model to remove it.
 */
package mu.note.presentation.magazine.fragment

import mu.note.model.note.Note

internal class MagazineNoteListPresenterImplInitClosure3(
        private val presenter: MagazineNoteListPresenterImpl
) : (Note) -> Unit {
    override operator fun invoke(note: Note) {
        presenter.viewModel.removeNote(note)
    }
}
