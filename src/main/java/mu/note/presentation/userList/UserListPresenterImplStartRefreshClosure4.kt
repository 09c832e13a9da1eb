/*
 * A callback object that sends a loaded user page and its last-page flag on to handleResult, with
 * the page number given at construction.
 */
package mu.note.presentation.userList

import mu.note.model.creator.User

internal class UserListPresenterImplStartRefreshClosure4(private val presenter: UserListPresenterImpl, private val page: Int) :
    (List<User>?, Boolean) -> Unit {
    override fun invoke(userList: List<User>?, isLastPage: Boolean) = presenter.handleResult(page, userList, isLastPage)
}
