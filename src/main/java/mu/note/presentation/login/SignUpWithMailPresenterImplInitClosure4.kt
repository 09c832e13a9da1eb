/*
 * A text watcher that checks the password field on each change. The result updates passwordError
 * and isPasswordValid, and the before and after callbacks do nothing.
 */
package mu.note.presentation.login

import android.text.Editable
import android.text.TextWatcher
import mu.note.validation.user.UserPasswordValidation

class SignUpWithMailPresenterImplInitClosure4(
    private val presenter: SignUpWithMailPresenterImpl,
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) = Unit

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(string: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Spaces inside the password are removed before validation, matching how the sign-up
        // closure strips the submitted password.
        val password = string.toString().filterNot(Char::isWhitespace)
        val validationResult = UserPasswordValidation.validatePassword(password)

        presenter.viewModel.run {
            // The flag is set inside the value expression, so it is always updated before the
            // error text, and null clears the message.
            passwordError.setValue(
                if (validationResult.isValid) {
                    isPasswordValid.value = true
                    null
                } else {
                    isPasswordValid.value = false
                    validationResult.errorMessage
                }
            )
        }
    }
}
