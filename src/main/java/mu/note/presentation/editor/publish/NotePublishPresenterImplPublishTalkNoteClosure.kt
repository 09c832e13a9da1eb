/*
 * Publishes the note as a talk note, with the typed message as its body, and reports the published
 * note or the failure to the presenter.
 */
package mu.note.presentation.editor.publish

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.model.editor.TalkNoteRequest
import mu.note.model.note.Note
import mu.note.net.NoteClient

// Publishes a talk note with the message typed on the settings screen.
internal class NotePublishPresenterImplPublishTalkNoteClosure(
    private val presenter: NotePublishPresenterImpl,
    private val note: Note,
    private val talkText: String?,
    private val currentUser: User,
    private val isRefund: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null message keeps the existing body.
            talkText?.let { note.body = it }
            val body = TalkNoteRequest(note, note.pictures?.firstOrNull()?.key, currentUser).createRequestBody()
            val published = NoteClient.builder(presenter.view as NotePublishActivity).postTalkNote(body).data
            // A response without data is reported as an error with no cause.
            if (published == null) {
                presenter.showPublishError(null)
                return
            }
            // True only when this call published a note that wasn't published before: before false
            // and result true gives true, while an already published note gives false.
            presenter.onNotePublishFinished(published, !note.isNotePublished && published.isNotePublished)
        } catch (e: Throwable) {
            presenter.showPublishError(e)
        }
    }
}
