/*
 * Handles a link tap by dropping focus and setting the screen state to SalesConfirmation, whatever
 * URL was tapped.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager

/**
 * 販売確認ハンドラ
 */
internal class WithdrawComponentsInitClosure1x2x2x1x6x1(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        focusManager.clearFocus()
        viewModel.screenState.value = WithdrawScreenState.SalesConfirmation
    }
}
