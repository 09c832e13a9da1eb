/*
 * Handles the two clicks of the user verification screen. Action 0 hides the keyboard, clears the
 * error to an empty string and removes every whitespace character from the entered code. It then
 * sets the loading flag and launches a verification coroutine on the main dispatcher, but only if
 * loading is not already set. Any other action opens the password reset screen.
 */
package mu.note.presentation.setting

import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.presentation.login.UserPasswordResetActivity

class UserVerificationClickListener(val presenter: UserVerificationPresenterImpl, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = presenter.view as UserVerificationActivity
                activity.hideKeyboard()

                presenter.viewModel.apply {
                    errorMessage.value = ""

                    val raw = codeInput.value.toString()
                    val clean = StringBuilder()
                    for (char in raw) {
                        if (!char.isWhitespace()) clean.append(char)
                    }
                    val token = clean.toString()

                    // set isLoading true
                    val isLoading = loading.value ?: false
                    // Guards against repeated taps: a tap while loading is true launches nothing,
                    // and a null loading value counts as not loading.
                    if (!isLoading) {
                        loading.value = true
                        CoroutineScope(Dispatchers.Main).launch(block = UserVerificationPresenterImplOnVerificationTappedClosure(presenter, token))
                    }
                }
            }
            else -> {
                val view = presenter.view as UserVerificationActivity
                // An explicit Intent opens UserPasswordResetActivity, started from the presenter's
                // view. The view must be a UserVerificationActivity for the cast above to succeed.
                val intent = Intent(view, UserPasswordResetActivity::class.java)
                view.startActivity(intent)
            }
        }
    }
}
