/*
 * Submit handler: when the form is enabled, it strips all whitespace from email and password and
 * launches the login closure on the main thread.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginPresenterImplInitClosure5x1(private val presenter: LoginPresenterImpl) : (Boolean) -> Unit {

    override fun invoke(isDisabled: Boolean) {
        if (isDisabled) return

        with(presenter.viewModel) {
            // For example " a b@c " is sent as "ab@c".
            val loginId = email.value.toString().filterNot { it.isWhitespace() }
            val password = this.password.value.toString().filterNot { it.isWhitespace() }

            // A tap while loading starts no second login.
            if (isLoading.value == true) return
            isLoading.value = true

            CoroutineScope(Dispatchers.Main).launch(
                block = LoginPresenterImplOnLoginTappedClosure(presenter, loginId, password)
            )
        }
    }
}
