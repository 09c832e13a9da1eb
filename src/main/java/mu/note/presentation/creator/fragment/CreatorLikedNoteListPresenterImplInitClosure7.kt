/*
 * Forwards a user from updatedUserRelay to the list adapter's updateUser. It skips a null user, or
 * an adapter that is unset or isn't a NoteListAdapter.
 */
package mu.note.presentation.creator.fragment

import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.creator.User

internal class CreatorLikedNoteListPresenterImplInitClosure7(private val presenter: CreatorLikedNoteListPresenterImpl) : Function1<User?, Unit> {
    override fun invoke(user: User?): Unit {
        user?.let {
            val adapter = presenter.viewModel.noteListAdapter.value as? NoteListAdapter ?: return
            adapter.updateUser(it)
        }
    }
}
