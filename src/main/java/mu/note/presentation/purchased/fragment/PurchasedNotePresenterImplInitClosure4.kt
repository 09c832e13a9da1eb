/*
 * Updates one note in the purchased list when a relay notification arrives, passing the pair's
 * note to the adapter's updateNote. Nothing happens when the adapter, pair or note is missing.
 */
package mu.note.presentation.purchased.fragment

import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay

internal class PurchasedNotePresenterImplInitClosure4(
    private val presenter: PurchasedNotePresenterImpl
) : (Pair<Note?, out GlobalRelay.NotifyFrom>?) -> Unit {

    override fun invoke(pair: Pair<Note?, out GlobalRelay.NotifyFrom>?) {
        val adapter = presenter.viewModel.noteListAdapter.value as? NoteListAdapter

        if (adapter != null && pair != null) {
            pair.first?.let { note -> adapter.updateNote(note) }
        }
    }
}
