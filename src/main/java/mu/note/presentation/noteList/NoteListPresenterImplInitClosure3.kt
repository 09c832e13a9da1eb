/*
 * Handles liked-note events by updating the pair's note in the presenter's adapter, doing nothing
 * for a null pair or an adapter that isn't a NoteListAdapter.
 */
package mu.note.presentation.noteList

import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay

internal class NoteListPresenterImplInitClosure3(
    private val presenter: NoteListPresenterImpl
) : Function1<Pair<Note, GlobalRelay.NotifyFrom>?, Unit> {

    override fun invoke(pair: Pair<Note, GlobalRelay.NotifyFrom>?) {
        val adapter = presenter.viewModel.adapter.value as? NoteListAdapter ?: return
        adapter.updateNote(pair?.first ?: return)
    }
}
