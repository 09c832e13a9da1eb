package mu.note.presentation.setting

import mu.note.notification.GlobalRelay
import mu.note.service.FirebaseService

class AccountManagePresenterImplInitClosure12(
        private val presenter: AccountManagePresenterImpl
) : Function1<GlobalRelay.Empty, Unit> {
    override fun invoke(data: GlobalRelay.Empty) {
        presenter.viewModel.googleLoginEnabled.k(FirebaseService.isGoogleLoginEnabled())
        presenter.viewModel.twitterLoginEnabled.k(FirebaseService.isTwitterLoginEnabled())
        presenter.viewModel.anySocialLoginEnabled.k(
                FirebaseService.isGoogleLoginEnabled() || FirebaseService.isTwitterLoginEnabled())
    }
}
