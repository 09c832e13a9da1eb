/*
 * A suspend function object that saves a prepared request body as a talk note draft and reports
 * the returned key, or the thrown error, through the callback.
 */
package mu.note.presentation.editor.talk

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import okhttp3.RequestBody

// Saves the talk note and reports its key.
internal class TalkNoteEditorPresenterImplRegisterNoteDraftClosure(
    private val presenter: TalkNoteEditorPresenterImpl,
    private val requestBody: RequestBody,
    private val callback: (String?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = NoteClient.builder(presenter.view).saveDraftTalkNote(requestBody)
            // This changes the Note inside the LiveData without setting a new value, so observers
            // are not notified. Nothing happens if the LiveData holds no note.
            response.data?.id?.let { presenter.viewModel.note.value?.id = it } // a publish then updates this draft
            // Missing response data gives (null, null).
            callback(response.data?.key, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
