/*
 * Handles a tap on the premium caution link by dropping focus and switching the screen state to a
 * custom tab showing the tapped URL.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager

/**
 * プレミアム注意ハンドラ
 */
internal class PremiumCautionHandler(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        focusManager.clearFocus()
        viewModel.screenState.value = WithdrawScreenState.CustomTab(url)
    }
}
