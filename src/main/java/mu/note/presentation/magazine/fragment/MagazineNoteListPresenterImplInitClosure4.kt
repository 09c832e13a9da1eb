/*
 * Given a note, finds its index in the presenter's adapter when that adapter is a
 * CreatorNoteListAdapter, and reads the item there as a Note; otherwise, or when no index is
 * found, nothing happens.
 */
package mu.note.presentation.magazine.fragment

import mu.note.adapter.noteList.CreatorNoteListAdapter
import mu.note.model.note.Note

internal class MagazineNoteListPresenterImplInitClosure4(
        private val presenter: MagazineNoteListPresenterImpl
) : (Note) -> Unit {
    override operator fun invoke(note: Note) {

        val adapter = presenter.viewModel.adapter.value as? CreatorNoteListAdapter
        adapter?.indexOfNote(note)?.let {
            adapter.getItem(it) as Note
        }
    }
}
