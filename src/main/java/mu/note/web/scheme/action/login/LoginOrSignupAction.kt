/*
 * Shows the login suggestion as a bottom sheet for a custom URL action that needs no login, and
 * only when the context is a FragmentActivity. The sheet is shown only once the activity has
 * reached STARTED. The listener for the guest signup suggestion request key is then registered on
 * the same fragment manager, scoped to the activity's lifecycle.
 */
package mu.note.web.scheme.action.login

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import mu.note.model.login.RegisterFrom
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.view.SignupSuggestionResultListener
import mu.note.web.scheme.action.CustomUrlAction

class LoginOrSignupAction(
    private val context: Context,
    private val registerFrom: RegisterFrom?
) :
    CustomUrlAction {

    override fun isLoginRequired(): Boolean = false

    override fun execute() {

        // Any other context type ends the action silently, because showing a dialog fragment needs
        // a FragmentActivity's fragment manager.
        val activity = context as? FragmentActivity ?: return

        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val dialog =
                LoginSuggestionBottomSheetDialogFragment.newInstance(registerFrom)
            dialog.show(
                activity.supportFragmentManager,
                "LoginSuggestionBottomSheetDialogFragment"
            )
        }

        activity.supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION",
            activity,
            SignupSuggestionResultListener(activity = activity, kind = 0)
        )
    }
}
