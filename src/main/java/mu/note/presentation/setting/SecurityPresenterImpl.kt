/*
 * Keeps the security screen's two-factor toggle in step with the server. refresh shows the content
 * frame while it fetches the status, then hides it, shows the options and sets the toggle. A tap
 * either deletes the SMS authentication or opens the setting screen. Errors are turned into text
 * by MessageGenerator and shown as snackbars on the activity's root view.
 */
package mu.note.presentation.setting

import mu.note.repository.AuthRepositoryImpl
import mu.note.net.NoteClient
import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.repository.AuthRepository
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// Turning SMS two-factor login on goes through the phone number setting; turning it off deletes it.
class SecurityPresenterImpl(
    val view: SecurityActivity,
    val viewModel: SecurityViewModel,
    private val authRepository: AuthRepository,
    private val messageGenerator: MessageGenerator,
) {
    fun init() {
        viewModel.toggleClickListener.value = ClickActionListener(this, 21)
    }

    fun refresh() {
        viewModel.contentFrameVisible.value = true
        CoroutineScope(Dispatchers.Main).launch {
            val enabled = try {
                // A missing data part counts as disabled, just as an error does below.
                NoteClient.builder((authRepository as AuthRepositoryImpl).context).fetchMFAStatus().data?.isEnabled ?: false
            } catch (e: Throwable) {
                messageGenerator.describeError(e)?.let { SnackBarExecutor.show(view.binding.root, it) }
                // A snackbar appears only when describeError returns text; either way the toggle
                // falls back to off.
                false
            }
            viewModel.contentFrameVisible.value = false
            viewModel.optionsLayoutVisible.value = true
            viewModel.toggleChecked.value = enabled
        }
    }

    fun onSecurityItemClicked(v: View) {
        // The toggle's current value decides the direction: on means this tap turns two-factor
        // login off.
        if (viewModel.toggleChecked.value == true) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    NoteClient.builder((authRepository as AuthRepositoryImpl).context).deleteMFAAuth()
                    viewModel.toggleChecked.value = false
                } catch (e: Throwable) {
                    // The deletion failed, so the toggle goes back to on.
                    viewModel.toggleChecked.value = true
                    messageGenerator.describeError(e)?.let { SnackBarExecutor.show(view.binding.root, it) }
                }
            }
        } else {
            // The toggle stays off while the user is on SMSSettingActivity; the refresh on resume
            // then shows the server's status.
            viewModel.toggleChecked.value = false
            view.startActivity(Intent(view, SMSSettingActivity::class.java))
        }
    }
}
