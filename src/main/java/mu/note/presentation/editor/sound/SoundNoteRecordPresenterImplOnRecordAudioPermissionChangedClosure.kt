/*
 * Permission callback: with true it opens the system details page for this app; with false it does
 * nothing.
 */
package mu.note.presentation.editor.sound

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class SoundNoteRecordPresenterImplOnRecordAudioPermissionChangedClosure(private val presenter: SoundNoteRecordPresenterImpl): (Boolean) -> Unit {
    // 앱 상세 설정 화면을 연다.
    override fun invoke(hasPermission: Boolean) {
        if (hasPermission) {
            val activity = presenter.view as SoundNoteRecordActivity
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Uri.fromParts gives a package: URI naming this app, which selects its page in the
            // settings screen.
            val uri = Uri.fromParts("package", activity.packageName, null)

            intent.data = uri
            activity.startActivity(intent)
        }
    }
}
