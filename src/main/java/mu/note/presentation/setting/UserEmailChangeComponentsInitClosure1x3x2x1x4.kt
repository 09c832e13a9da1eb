/*
 * A help-link handler that ignores its offset and sets screenState to ShowCustomTab with the help
 * URL for the email-change page.
 */
package mu.note.presentation.setting

import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator

/**
 * ヘルプを開く処理
 */
class UserEmailChangeComponentsInitClosure1x3x2x1x4(
    private val viewModel: UserEmailChangeViewModel,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        viewModel.screenState.value =
            UserEmailChangeScreenState.ShowCustomTab(HelpURLGenerator.getHelpUrl(HelpPage.MAIL_ADDRESS_CHANGE))
    }
}
