/*
 * Uploads the recorded audio as a multipart body through the presenter's repository and reports
 * the response data, or the thrown error, through the callback.
 */
package mu.note.presentation.editor.sound

import kotlinx.coroutines.CoroutineScope
import mu.note.model.editor.AudioUploadResponse
import okhttp3.MultipartBody

// Uploads the recorded audio and reports the upload.
internal class SoundNoteRecordPresenterImplRegisterAudioClosure(
    private val presenter: SoundNoteRecordPresenterImpl,
    private val body: MultipartBody.Part,
    private val callback: (AudioUploadResponse?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A response without data gives (null, null).
            callback(presenter.repository.uploadAudio(body).data, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
