/*
 * Removes from the list adapter the row whose key matches the note it receives.
 */
package mu.note.presentation.ownNote.fragment

import mu.note.model.note.Note

internal class OwnNoteContentListPresenterImplInitClosure5(private val presenter: OwnNoteContentListPresenterImpl) : (Note?) -> Unit {
    override fun invoke(note: Note?) {
        val adapter = presenter.viewModel.adapter.value ?: return
        note ?: return
        // 同じキーを持つノートの位置を探す
        val position = adapter.items.indexOfFirst { (it as Note).key == note.key }.takeIf { it != -1 }
        position?.let {
            adapter.removeItem(it)
        }
    }
}
