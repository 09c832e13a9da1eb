/*
 * A text-change handler that stores each new text in inputtedEmail. Only when currentUser is not
 * null does it validate newEmail against the current email. It then passes the error message, or
 * null when valid, to the view model's change closure.
 */
package mu.note.presentation.setting

import mu.note.validation.user.UserEmailValidation

/**
 * メールアドレス変更
 */
class UserEmailChangeComponentsInitClosure1x3x2x1x2(
    private val viewModel: UserEmailChangeViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.inputtedEmail.value = text
        if (viewModel.currentUser != null) {
            val email = viewModel.newEmail
            val currentEmail = viewModel.userEmail.value?.email
            val validateNewEmailTextChanged: (String?) -> Unit =
                UserEmailChangeViewModelOnInputtedEmailChangedClosure(viewModel)
            val errorMessage = UserEmailValidation.validateEmail(email, currentEmail).takeIf { !it.isValid }?.errorMessage
            validateNewEmailTextChanged(errorMessage)
        }
    }
}
