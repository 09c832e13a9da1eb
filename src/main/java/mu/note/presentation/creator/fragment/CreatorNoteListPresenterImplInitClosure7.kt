/*
 * Hands a received user to the adapter's updateUser; a null user or a missing adapter leaves
 * everything unchanged.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.creator.User

class CreatorNoteListPresenterImplInitClosure7(
    private val presenter: CreatorNoteListPresenterImpl
) : Function1<User?, Unit> {

    override fun invoke(user: User?) {
        val viewModel = presenter.viewModel
        viewModel.adapter.value
            ?.updateUser(user ?: return)
    }
}
