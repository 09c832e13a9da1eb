/*
 * Handles the result of the next-menu trim. A null file shows the trim error and resets
 * isProcessing. Otherwise the trimmed file is uploaded, and a non-empty key opens the sound editor
 * with it as "audio_key" before this screen finishes.
 */
package mu.note.presentation.editor.sound

import android.content.Intent
import android.text.TextUtils
import java.io.File
import mu.note.R

internal class SoundNoteRecordPresenterImplOnNextMenuTappedClosure(private val presenter: SoundNoteRecordPresenterImpl): (File?) -> Unit {
    override fun invoke(audio: File?) {
        if (audio == null) {
            // 잘라내기 실패 오류 처리
            val activity = presenter.view as SoundNoteRecordActivity
            val errorMessage = activity.getString(R.string.SoundNoteRecordActivity_audio_trim_error)
            activity.showError(errorMessage)
            presenter.viewModel.isProcessing.value = false
            return
        }

        // 잘라진 음성 파일 업로드
        presenter.registerAudio(audio) { response, _ ->
            val key = response?.key
            // isEmpty is true for null too, so a missing response and an empty key both take this
            // path; the upload's Throwable is ignored here.
            if (TextUtils.isEmpty(key)) {
                val activity = presenter.view as SoundNoteRecordActivity
                val errorMessage = activity.getString(R.string.SoundNoteRecordActivity_trimmed_audio_upload_error)
                activity.showError(errorMessage)
                presenter.viewModel.isProcessing.value = false
                return@registerAudio
            }

            // 성공 시 사운드 에디터로 이동
            val activity = presenter.view as SoundNoteRecordActivity
            val intent = Intent(activity, SoundNoteEditorActivity::class.java)
            // key is non-empty past the check above, so !! cannot throw.
            intent.putExtra("audio_key", key!!)
            activity.startActivity(intent)
            (presenter.view as SoundNoteRecordActivity).finish()
        }
    }
}
