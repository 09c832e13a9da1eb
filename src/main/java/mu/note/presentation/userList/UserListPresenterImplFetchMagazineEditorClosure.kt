/*
 * Fetches one page of a magazine's editors through a client built from the magazines repository's
 * context. The editor list goes to the callback unchanged, with no withdrawal filter.
 */
package mu.note.presentation.userList

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.repository.MagazinesRepositoryImpl

internal class UserListPresenterImplFetchMagazineEditorClosure(
    private val presenter: UserListPresenterImpl,
    private val magazineKey: String,
    private val page: Int,
    private val callback: (List<User>?, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val editorList = NoteClient
                .builder((presenter.magazinesRepository as MagazinesRepositoryImpl).context)
                .fetchMagazineEditorList(magazineKey, page)
                .data
            // If the response has no data, the callback gets null and false for the last page.
            callback(editorList?.editorList, editorList?.isLastPage == true)
        } catch (t: Throwable) {
            // Any failure skips the callback.
            presenter.handleError(page, t)
        }
    }
}
