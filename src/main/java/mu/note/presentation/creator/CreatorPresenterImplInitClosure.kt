/*
 * Listener that forwards each non-null user to the presenter's onUserChanged and ignores a null
 * user.
 */
package mu.note.presentation.creator

import mu.note.model.creator.User

internal class CreatorPresenterImplInitClosure(
    private val presenter: CreatorPresenterImpl
) : (User?) -> Unit {

    override fun invoke(user: User?) {
        user ?: return
        presenter.onUserChanged(user)
    }
}
