/*
 * Passes a note from GlobalRelay.noteUpdated to the view model's updateNote and ignores a null
 * note.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note

internal class CreatorLikedNoteListPresenterImplInitClosure4(private val presenter: CreatorLikedNoteListPresenterImpl) : Function1<Note?, Unit> {
    override fun invoke(updatedNote: Note?): Unit {
        updatedNote?.let {
            presenter.viewModel.updateNote(it)
        }
    }
}
