package mu.note.presentation.editor.publish

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.model.note.Note
import mu.note.net.NoteClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Keeps the hashtags chosen on the settings screen on the draft before it closes.
internal class NotePublishPresenterImplSaveDraftNoteHashtagsClosure(
    private val presenter: NotePublishPresenterImpl,
    private val note: Note,
    private val user: User,
    private val onSaved: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For a note tagged a and b the body is {"user_id": <the user's id>, "hashtags": ["a",
        // "b"]}.
        val body = JSONObject()
            .put("user_id", user.id)
            .put("hashtags", JSONArray(note.hashTagNoteList.orEmpty().map { it.hashTag.name }))
            .toString()
            .toRequestBody("application/json".toMediaType())
        try {
            // The response is not read; only a throw counts as failure.
            NoteClient.builder(presenter.view as NotePublishActivity).saveDraftNoteHashtags(note.key, body)
        } catch (e: Throwable) {
            // Leaving the screen goes on even when the hashtags could not be kept.
        }
        onSaved()
    }
}
