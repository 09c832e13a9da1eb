/*
 * Submit-button action that drops keyboard focus and, when a password settings use case is
 * present, starts the password change in the view model's coroutine scope.
 */
package mu.note.presentation.setting

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class PasswordChangeSubmit(
    private val focusManager: FocusManager,
    private val viewModel: UserPasswordChangeViewModel
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // Without a use case, a press only clears focus: the loading flag is not raised and the
        // error is not reset.
        viewModel.passwordSettingsUseCase?.let {
            viewModel.run {
                changeErrorMessage.value = null
                isLoading.value = true
                viewModelScope.launch(block = UserPasswordChangeViewModelOnChangeClickedClosure(this))
            }
        }
    }
}
