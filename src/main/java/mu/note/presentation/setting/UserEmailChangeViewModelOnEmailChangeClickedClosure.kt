/*
 * Suspend block that sends the new address and turns the result into screen state: a completion
 * dialog, a switch to password verification, or an error text.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.R
import mu.note.compose.model.ComposeDialogEntity
import mu.note.extension.isUserVerificationNeeded
import mu.note.net.ApiResponseException
import mu.note.usecase.UseCaseResult

// Sends the new address; the confirmation mail goes to it.
internal class UserEmailChangeViewModelOnEmailChangeClickedClosure(
    private val viewModel: UserEmailChangeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // newEmail is the typed text with all whitespace removed, e.g. " a b@c " becomes "ab@c".
        // With no use case the result is null, and only the progress dialog is hidden.
        val result = viewModel.userEmailChangeUseCase?.changeEmail(viewModel.newEmail)
        // Hidden before the result is examined, so the dialog closes on every outcome.
        viewModel.isProgressDialogShowing.value = false
        when (result) {
            is UseCaseResult.Success<*> -> {
                // Dismissing this dialog first closes the screen and then clears the dialog.
                viewModel.userAccount.value = ComposeDialogEntity(
                    {
                        viewModel.screenState.value = UserEmailChangeScreenState.Close
                        viewModel.userAccount.value = null
                    },
                    viewModel.messageGenerator?.formatResource(R.string.UserEmailChangeActivity_complete_change_email)
                )
            }
            is UseCaseResult.Error<*> -> if ((result.throwable as? ApiResponseException)?.isUserVerificationNeeded() == true) {
                // The user's password is asked for first, as for the SMS setting.
                viewModel.screenState.value = UserEmailChangeScreenState.ShowUserVerification
            } else {
                // Any other error puts a message built from the error string and the throwable
                // into isEmailChangeEnabled.
                viewModel.isEmailChangeEnabled.value = viewModel.messageGenerator?.getErrorMessage(
                    R.string.UserEmailChangeActivity_error_change_email,
                    result.throwable as Throwable
                )
            }
            else -> {}
        }
    }
}
