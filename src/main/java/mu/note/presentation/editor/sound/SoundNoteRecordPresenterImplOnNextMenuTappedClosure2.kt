/*
 * Upload callback: a missing or empty key shows an error built from the string resource and the
 * Throwable, then clears isProcessing. Otherwise it opens the sound editor with the key as
 * "audio_key" and finishes this screen.
 */
package mu.note.presentation.editor.sound

import android.content.Intent
import android.text.TextUtils
import mu.note.R
import mu.note.model.editor.AudioUploadResponse
import mu.note.util.MessageGenerator

internal class SoundNoteRecordPresenterImplOnNextMenuTappedClosure2(private val presenter: SoundNoteRecordPresenterImpl): (AudioUploadResponse?, Throwable?) -> Unit {
    override fun invoke(response: AudioUploadResponse?, t: Throwable?) {
        val key = response?.key

        if (TextUtils.isEmpty(key)) {
            val activity = presenter.view as SoundNoteRecordActivity
            val messageGenerator = MessageGenerator(activity)
            // Unlike the trimmed-upload callback, the Throwable goes to MessageGenerator together
            // with the resource id.
            val message = messageGenerator.getErrorMessage(R.string.SoundNoteRecordActivity_audio_upload_error, t)
            activity.showError(message)
            presenter.viewModel.isProcessing.value = false
            return
        }

        val activity = presenter.view as SoundNoteRecordActivity
        val intent = Intent(activity, SoundNoteEditorActivity::class.java)
        intent.putExtra("audio_key", key!!)
        activity.startActivity(intent)
        (presenter.view as SoundNoteRecordActivity).finish()
    }
}
