/*
 * Handles the contact link by dropping focus and opening the contact help page in a custom tab.
 * HelpURLGenerator builds that page's URL.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager
import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator

/**
 * お問い合わせクリックハンドラ
 */
internal class WithdrawComponentsInitClosure1x2x2x1x4(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function0<Unit> {

    override fun invoke() {
        focusManager.clearFocus()
        viewModel.screenState.value = WithdrawScreenState.CustomTab(HelpURLGenerator.getHelpUrl(HelpPage.CONTACT))
    }
}
