/*
 * Fetches one page of users tied to a note's content reviews, looked up by numeric id, through a
 * client built from the content reviews repository's context. Withdrawn users are dropped, and
 * since the list already holds User, nothing is converted.
 */
package mu.note.presentation.userList

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.repository.ContentReviewsRepositoryImpl

internal class UserListPresenterImplFetchNoteContentReviewClosure(
    private val presenter: UserListPresenterImpl,
    private val id: Long,
    private val page: Int,
    private val callback: (List<User>?, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val contentReviewList = NoteClient
                .builder((presenter.contentReviewsRepository as ContentReviewsRepositoryImpl).context)
                .fetchNoteContentReviewList(id, page)
                .data
            // Withdrawn users are left out of the list.
            val dataList: List<User>? =
                contentReviewList?.contentList?.filterNot { it.withdrawal == true }
            // If the response has no data, the callback gets null and false for the last page.
            callback(dataList, contentReviewList?.isLastPage == true)
        } catch (t: Throwable) {
            // Any failure, including a failed repository cast, skips the callback.
            presenter.handleError(page, t)
        }
    }
}
