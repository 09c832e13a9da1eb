/*
 * Callback for the top button after the purchase check, opening the Twitter sign-in screen in
 * login mode with the tracking id and origin.
 */
package mu.note.presentation.login

import mu.note.model.login.SocialLoginMode

class LoginPresenterImplInitClosure1x1(private val presenter: LoginPresenterImpl) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // A true result ends here without opening anything.
        if (success) return

        with(presenter.view as LoginActivity) {
            startActivity(
                TwitterOAuthActivity.createIntent(
                    context = this,
                    mode = SocialLoginMode.LOGIN,
                    trackingUniqueId = presenter.trackingUniqueId,
                    from = presenter.registerFrom
                )
            )
        }
    }
}
