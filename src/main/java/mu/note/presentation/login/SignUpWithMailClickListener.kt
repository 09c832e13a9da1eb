/*
 * Handles the two buttons of the mail sign-up screen. Kind 0 starts sign-up after a check for
 * unacknowledged purchases, and any other kind opens the sign-up help page in a custom tab.
 */
package mu.note.presentation.login

import android.view.View
import mu.note.extension.BillingManager
import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator
import mu.note.util.WebBrowserOpener

class SignUpWithMailClickListener(
    private val presenter: SignUpWithMailPresenterImpl,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val result = SignUpWithMailPresenterImplInitClosure1x1(presenter)
                (presenter.view as SignUpWithMailActivity).hideKeyboard()
                val viewModel = presenter.viewModel
                // Ignore repeated taps while a sign-up is already in progress
                if (viewModel.isSigningUp.value != true) {
                    // Both flags are set before the asynchronous purchase check starts, so a
                    // second tap in the meantime is rejected by the guard above.
                    viewModel.isSigningUp.value = true
                    viewModel.isLoading.value = true
                    BillingManager.checkUnacknowledgedPurchase(
                        SignUpWithMailPresenterImplCheckUnacknowledgedPurchaseClosure(presenter, result)
                    )
                }
            }
            else -> {
                // The presenter's view must be a SignUpWithMailActivity, or the cast below throws.
                val url = HelpURLGenerator.getHelpUrl(HelpPage.SIGN_UP)
                WebBrowserOpener.openCustomTab(presenter.view as SignUpWithMailActivity, url)
            }
        }
    }
}
