/*
 * Passes an updated user to the presenter's adapter, doing nothing for a null user or an adapter
 * that isn't a NoteListAdapter.
 */
package mu.note.presentation.noteList

import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.creator.User

internal class NoteListPresenterImplInitClosure5(
    private val presenter: NoteListPresenterImpl
) : Function1<User?, Unit> {

    override fun invoke(user: User?) {
        val adapter = presenter.viewModel.adapter.value as? NoteListAdapter ?: return
        adapter.updateUser(user ?: return)
    }
}
