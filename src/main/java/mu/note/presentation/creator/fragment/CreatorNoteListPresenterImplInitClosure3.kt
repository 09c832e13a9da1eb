/*
 * Removes a received note from the adapter; a null note, or no adapter set in the view model yet,
 * makes the call do nothing.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note

class CreatorNoteListPresenterImplInitClosure3(
    private val presenter: CreatorNoteListPresenterImpl
) : Function1<Note?, Unit> {

    override fun invoke(note: Note?) {
        val viewModel = presenter.viewModel
        viewModel.adapter.value
            ?.removeNote(note ?: return)
    }
}
