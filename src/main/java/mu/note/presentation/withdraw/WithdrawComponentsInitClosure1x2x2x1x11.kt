/*
 * Handles the withdraw button by dropping focus, clearing any earlier error message, and then
 * starting the withdraw work as a coroutine in the view model's scope.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 退会ボタンクリックハンドラ
 */
internal class WithdrawComponentsInitClosure1x2x2x1x11(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function0<Unit> {

    override fun invoke() {
        focusManager.clearFocus()
        // The error is reset before the launch so that a stale message is not left showing during
        // the new attempt.
        viewModel.errorMessage.value = null
        viewModel.viewModelScope.launch(block = WithdrawViewModelOnWithdrawClickedClosure(viewModel))
    }
}
