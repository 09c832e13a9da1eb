/*
 * Opens the signup-or-login screen for a custom URL action without requiring login, passing the
 * caller's launch mode as an intent extra.
 */
package mu.note.web.scheme.action.login

import android.content.Context
import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.web.scheme.action.CustomUrlAction

class OpenSignUpAction(
    private val context: Context,
    private val launchMode: Int
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {

        val intent = SignupOrLoginActivity.newIntent(context, null)
        intent.putExtra("launch_mode", launchMode)
        context.startActivity(intent)
    }
}
