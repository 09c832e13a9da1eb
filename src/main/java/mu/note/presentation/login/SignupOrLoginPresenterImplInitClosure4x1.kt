/*
 * Reacts to a Boolean result: true does nothing, false opens the Google OAuth screen in REGISTER
 * mode with the presenter's tracking ID and registerFrom.
 */
package mu.note.presentation.login

import mu.note.model.login.SocialLoginMode

class SignupOrLoginPresenterImplInitClosure4x1(private val presenter: SignupOrLoginPresenterImpl) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) return
        presenter.activity.startActivity(
            GoogleOAuthActivity.createIntent(presenter.activity, SocialLoginMode.REGISTER, presenter.trackingUniqueId, presenter.registerFrom)
        )
    }
}
