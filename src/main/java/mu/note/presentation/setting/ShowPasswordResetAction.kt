/*
 * Password-reset link action that sets the view model's screen state to ShowPasswordReset.
 */
package mu.note.presentation.setting

internal class ShowPasswordResetAction(private val viewModel: UserPasswordChangeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.screenState.value = UserPasswordChangeScreenState.ShowPasswordReset
    }
}
