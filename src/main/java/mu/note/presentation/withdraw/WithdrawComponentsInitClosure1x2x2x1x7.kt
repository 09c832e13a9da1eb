/*
 * Click handler that first clears keyboard focus, then sets the view model's screen state to a
 * custom tab opening the withdraw help page URL.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager

import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator

internal class WithdrawComponentsInitClosure1x2x2x1x7(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function0<Unit> {

    override fun invoke() {
        focusManager.clearFocus()
        viewModel.screenState.setValue(
            WithdrawScreenState.CustomTab(url = HelpURLGenerator.getHelpUrl(HelpPage.WITHDRAW))
        )
    }
}
