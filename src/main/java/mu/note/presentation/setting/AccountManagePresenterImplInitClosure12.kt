/*
 * Copies the Google and X login flags from FirebaseService into the view model, and
 * anySocialLoginEnabled is true when either flag is, so Google on and X off gives true.
 */
package mu.note.presentation.setting

import mu.note.notification.GlobalRelay
import mu.note.service.FirebaseService

class AccountManagePresenterImplInitClosure12(
        private val presenter: AccountManagePresenterImpl
) : Function1<GlobalRelay.Empty, Unit> {
    override fun invoke(data: GlobalRelay.Empty) {
        presenter.viewModel.googleLoginEnabled.value = FirebaseService.isGoogleLoginEnabled()
        presenter.viewModel.twitterLoginEnabled.value = FirebaseService.isTwitterLoginEnabled()
        presenter.viewModel.anySocialLoginEnabled.setValue(
                FirebaseService.isGoogleLoginEnabled() || FirebaseService.isTwitterLoginEnabled())
    }
}
