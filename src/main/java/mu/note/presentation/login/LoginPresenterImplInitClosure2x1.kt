/*
 * Callback for the bottom button after the purchase check, opening the Google sign-in screen in
 * login mode with the tracking id and origin.
 */
package mu.note.presentation.login

import mu.note.model.login.SocialLoginMode

class LoginPresenterImplInitClosure2x1(private val presenter: LoginPresenterImpl) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // A true result ends here without opening anything.
        if (success) return

        with(presenter.view as LoginActivity) {
            startActivity(
                GoogleOAuthActivity.createIntent(
                    context = this,
                    socialLoginMode = SocialLoginMode.LOGIN,
                    trackingUniqueId = presenter.trackingUniqueId,
                    registerFrom = presenter.registerFrom
                )
            )
        }
    }
}
