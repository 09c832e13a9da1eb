package mu.note.presentation.editor.publish

import kotlinx.coroutines.CoroutineScope
import mu.note.model.popup.UserPopup
import mu.note.net.NoteClient

// Asks for the user's popup (a milestone reached by this post), if any.
internal class NotePublishPresenterImplFetchUserPopupClosure(
    private val presenter: NotePublishPresenterImpl,
    private val callback: (UserPopup?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure counts as no popup, so the callback always runs.
        val popup = try {
            NoteClient.builder(presenter.view as NotePublishActivity).fetchUserPopup().data
        } catch (e: Throwable) {
            null
        }
        callback(popup)
    }
}
