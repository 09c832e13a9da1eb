/*
 * Fetches one page of users who liked a note, through a client built from the notes repository's
 * context. Likes with no user are dropped first, then withdrawn users, and the rest go to the
 * callback.
 */
package mu.note.presentation.userList

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.repository.NotesRepositoryImpl

internal class UserListPresenterImplFetchNoteLikeClosure(
    private val presenter: UserListPresenterImpl,
    private val key: String,
    private val page: Int,
    private val callback: (List<User>?, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val noteLikeList = NoteClient
                .builder((presenter.notesRepository as NotesRepositoryImpl).context)
                .fetchNoteLikeList(key, page)
            // Likes without a user and withdrawn users are left out of the list.
            val dataList: List<User>? =
                noteLikeList.data?.likeList?.mapNotNull { it.user }
                    ?.filterNot { it.withdrawal == true }
            // The last-page flag comes from the response itself, not its data, and a null flag
            // counts as the last page.
            callback(dataList, noteLikeList.isLastPage ?: true)
        } catch (t: Throwable) {
            presenter.handleError(page, t)
        }
    }
}
