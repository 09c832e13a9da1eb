/*
 * Refreshes an updated note in the presenter's adapter, doing nothing for a null note or an
 * adapter that isn't a NoteListAdapter.
 */
package mu.note.presentation.noteList

import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.note.Note

internal class NoteListPresenterImplInitClosure2(
    private val presenter: NoteListPresenterImpl
) : Function1<Note?, Unit> {

    override fun invoke(note: Note?) {
        val adapter = presenter.viewModel.adapter.value as? NoteListAdapter ?: return
        adapter.updateNote(note ?: return)
    }
}
