/*
 * Shows the mail-confirmation dialog for the given type, but only while the activity is at least
 * STARTED. Otherwise the request is dropped, so no fragment transaction runs after the activity's
 * state has been saved.
 */
package mu.note.util

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.presentation.mailConfirming.fragment.MailConfirmingDialogFragment

object MailConfirmingExecutor {
    fun execute(
        activity: ComponentActivity,
        manager: FragmentManager,
        type: MailConfirmingType,
    ) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val fragment = MailConfirmingDialogFragment()
            val bundle = Bundle()
            // The type is passed as a Serializable argument under the MailConfirmingType class
            // name as its key.
            bundle.putSerializable(MailConfirmingType::class.java.name, type)
            fragment.arguments = bundle
            fragment.show(manager, "MailConfirmingDialogFragment")
        }
    }

    fun show(activity: ComponentActivity, manager: FragmentManager, type: MailConfirmingType) =
        execute(activity, manager, type)
}
