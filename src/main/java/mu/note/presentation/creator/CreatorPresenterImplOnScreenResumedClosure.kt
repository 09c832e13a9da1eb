/*
 * Reacts to a global relay notification, whatever its source, by showing the mail-confirmation
 * request dialog over the creator activity.
 */
package mu.note.presentation.creator

import androidx.fragment.app.FragmentManager
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.notification.GlobalRelay
import mu.note.util.MailConfirmingExecutor

internal class CreatorPresenterImplOnScreenResumedClosure(
    private val presenter: CreatorPresenterImpl
) : (GlobalRelay.NotifyFrom) -> Unit {

    override fun invoke(notifyFrom: GlobalRelay.NotifyFrom) {
        // The presenter's view must be a CreatorActivity, since its support fragment manager hosts
        // the dialog; any other view makes this cast throw.
        val activity: CreatorActivity = presenter.view as CreatorActivity
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        MailConfirmingExecutor.show(
            activity,
            fragmentManager,
            MailConfirmingType.Request
        )
    }
}
