/*
 * Handles a tap on the Pro caution link by dropping focus and switching the screen state to a
 * custom tab showing the tapped URL.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager

/**
 * Pro注意ハンドラ
 */
internal class ProCautionHandler(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        focusManager.clearFocus()
        viewModel.screenState.value = WithdrawScreenState.CustomTab(url)
    }
}
