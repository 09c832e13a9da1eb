/*
 * Fetches one page of the users that a given user follows, through a client built from the users
 * repository's context. Withdrawn users are dropped, and the rest are converted to User before the
 * callback gets them.
 */
package mu.note.presentation.userList

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.repository.UsersRepositoryImpl

internal class UserListPresenterImplFetchFollowingClosure(
    private val presenter: UserListPresenterImpl,
    private val userKey: String,
    private val page: Int,
    private val callback: (List<User>?, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A user whose withdrawal flag is null counts as not withdrawn, so that user stays in
            // the list.
            val followingList = NoteClient
                .builder((presenter.usersRepository as UsersRepositoryImpl).context)
                .fetchFollowingList(userKey, page)
                .data
            // Withdrawn users are left out of the list.
            val dataList: List<User>? =
                followingList?.followUserList?.filterNot { it.withdrawal == true }
                    ?.map { it.convertTo() }
            // If the response has no data, the callback gets a null list and false for the last
            // page.
            callback(dataList, followingList?.isLastPage == true)
        } catch (t: Throwable) {
            // Any failure, including a failed repository cast, skips the callback.
            presenter.handleError(page, t)
        }
    }
}
