/*
 * A suspend function object that fetches recommended creators through NoteClient, using the
 * context of the presenter's users repository, which must be a UsersRepositoryImpl. It converts
 * each creator to a User and passes the list to the callback with isLastPage true. Any failure
 * goes to handleError with page 1.
 */
package mu.note.presentation.userList

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.repository.UsersRepositoryImpl

// Recommended creators come as one page.
internal class UserListPresenterImplFetchRecommendCreatorClosure(
    private val presenter: UserListPresenterImpl,
    private val callback: (List<User>?, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = NoteClient.builder((presenter.usersRepository as UsersRepositoryImpl).context).fetchRecommendUserList()
            callback(response.data?.relatedUserList?.map { it.convertTo() }, true)
        } catch (t: Throwable) {
            presenter.handleError(1, t)
        }
    }
}
