/*
 * Suspending closure that fetches the current user's popup from the API and passes its data, or
 * null on any failure, to the callback.
 */
package mu.note.presentation.editor.web

import kotlinx.coroutines.CoroutineScope
import mu.note.model.popup.UserPopup
import mu.note.net.NoteClient
import mu.note.repository.CurrentUserRepositoryImpl

internal class NoteEditorWebBrowserPresenterImplFetchUserPopupClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
    private val callback: (UserPopup?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val accessToken = (presenter.currentUserRepository as CurrentUserRepositoryImpl).context
            // Each call builds a fresh client from the repository's context, read when the closure
            // runs.
            val apiService = NoteClient.builder(accessToken)
            val response = apiService.fetchUserPopup()
            callback(response.data)
        } catch (e: Throwable) {
            callback(null)
        }
    }
}
