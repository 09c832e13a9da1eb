/*
 * Stores each typed current password in the view model, then re-runs input validation.
 */
package mu.note.presentation.setting

internal class CurrentPasswordChanged(private val viewModel: UserPasswordChangeViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.currentPasswordInput.value = value
        viewModel.validateInput()
    }
}
