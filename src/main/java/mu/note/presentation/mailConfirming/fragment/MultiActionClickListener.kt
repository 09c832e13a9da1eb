/*
 * Resends the confirmation mail when the dialog's positive button is pressed, then shows a
 * snackbar on success. The request runs in a new main-thread coroutine built from the fragment's
 * activity; nothing happens if the fragment is detached.
 */
package mu.note.presentation.mailConfirming.fragment

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.net.NoteClient
import mu.note.repository.SessionsRepositoryImpl
import mu.note.util.SnackBarExecutor
import timber.log.Timber

/**
 * 確認メールを再送する [DialogInterface.OnClickListener].
 */
class MultiActionClickListener(
    private val fragment: MailConfirmingDialogFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.let { activity ->
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val repository = SessionsRepositoryImpl(activity)
                    NoteClient.builder(repository.context).resendMail()
                    SnackBarExecutor.show(activity, activity.getString(R.string.mail_confirming_resent_mail))
                } catch (e: Throwable) {
                    // Failures are logged only while the fragment is still added, otherwise
                    // silently dropped.
                    if (fragment.isAdded) Timber.e(e)
                }
            }
        }
    }
}
