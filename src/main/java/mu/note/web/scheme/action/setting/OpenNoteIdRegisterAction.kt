package mu.note.web.scheme.action.setting

import android.content.Context
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.web.scheme.action.CustomUrlAction

/** Open the screen that registers the user's note ID (URL name). */
class OpenNoteIdRegisterAction(private val context: Context, private val launchMode: Int) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        val intent = NoteIdRegisterActivity.createIntent(context)
        // launchMode goes under "launch_mode", the same key the other actions use.
        intent.putExtra("launch_mode", launchMode)
        context.startActivity(intent)
    }
}
