/*
 * Help-link action that switches the view model's screen state to ShowHelp, carrying the help URL
 * generated for the password-change page.
 */
package mu.note.presentation.setting

import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator

internal class ShowHelpAction(private val viewModel: UserPasswordChangeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.screenState.setValue(
            UserPasswordChangeScreenState.ShowHelp(HelpURLGenerator.getHelpUrl(HelpPage.PASSWORD_CHANGE))
        )
    }
}
