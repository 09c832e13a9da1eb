/*
 * Stores each typed new password in the view model, then re-runs input validation.
 */
package mu.note.presentation.setting

internal class NewPasswordChanged(private val viewModel: UserPasswordChangeViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.newPasswordInput.value = value
        viewModel.validateInput()
    }
}
