/*
 * A text watcher that checks its field's text as an email address on each change. The result sets
 * mailAddressError and the isMailAddressValid flag, and the before and after callbacks do nothing.
 */
package mu.note.presentation.login

import android.text.Editable
import android.text.TextWatcher
import mu.note.validation.user.UserEmailValidation

class SignUpWithMailPresenterImplInitClosure3(
    private val presenter: SignUpWithMailPresenterImpl
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) = Unit

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(string: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // All whitespace is stripped first, so a pasted address with a trailing space or newline
        // still validates.
        val mailAddress = string.toString().filterNot(Char::isWhitespace)
        val validationResult = UserEmailValidation.validateEmail(mailAddress, null)

        presenter.viewModel.run {
            // A valid result writes null, which clears any message shown before. An invalid one
            // writes the validator's error message after flagging the address invalid.
            mailAddressError.setValue(
                if (validationResult.isValid) {
                    presenter.viewModel.isMailAddressValid.value = true
                    null
                } else {
                    presenter.viewModel.isMailAddressValid.value = false
                    validationResult.errorMessage
                }
            )
        }
    }
}
