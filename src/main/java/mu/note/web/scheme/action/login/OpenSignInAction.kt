/*
 * Routes a sign-in request by account state. A user holding a guest token is offered a guest
 * signup suggestion dialog. Anyone else is sent to the login screen with the registration source
 * and launch mode attached.
 */
package mu.note.web.scheme.action.login

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import mu.note.model.login.RegisterFrom
import mu.note.presentation.login.LoginActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.service.AccountService
import mu.note.web.scheme.action.CustomUrlAction

class OpenSignInAction(
    private val context: Context,
    private val registerFrom: RegisterFrom?,
    private val launchMode: Int
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        if (AccountService.hasGuestToken()) {
            // The guest branch needs an AppCompatActivity for its fragment manager; with any other
            // context nothing happens.
            val activity = context as? AppCompatActivity ?: return

            // Below STARTED the dialog is skipped and the action does nothing.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val fragment = GuestSignupSuggestionDialogFragment.newInstance(null, registerFrom)
                fragment.show(activity.supportFragmentManager, "GuestSignupSuggestionDialogFragment")
            }
        } else {
            val intent = LoginActivity.newIntent(context, null, registerFrom)
            intent.putExtra("launch_mode", launchMode)
            context.startActivity(intent)
        }
    }
}
