/*
 * Removes a note pushed on GlobalRelay.relay3 from the shown list. It does nothing when the
 * adapter is unset or isn't a NoteListAdapter, or when the note is null.
 */
package mu.note.presentation.creator.fragment

import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.note.Note

internal class CreatorLikedNoteListPresenterImplInitClosure3(private val presenter: CreatorLikedNoteListPresenterImpl) : Function1<Note?, Unit> {
    override fun invoke(noteToBeRemoved: Note?): Unit {
        val noteListAdapter = presenter.viewModel.noteListAdapter.value as? NoteListAdapter ?: return
        noteToBeRemoved?.let { noteListAdapter.removeNote(it) }
    }
}
