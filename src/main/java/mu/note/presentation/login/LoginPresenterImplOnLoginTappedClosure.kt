/*
 * A suspend function object over LoginPresenterImpl's repository, view model, view and message
 * generator, launched as a coroutine block. It clears the loading flag on each outcome and hands a
 * plain login to whatever observes GlobalRelay.userLoggedIn.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import mu.note.notification.GlobalRelay
import mu.note.presentation.setting.SMSVerificationActivity

// Signs in with the note ID or mail address and password; accounts with two-factor login go on to the SMS code.
class LoginPresenterImplOnLoginTappedClosure(
    private val presenter: LoginPresenterImpl,
    private val loginId: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = try {
            presenter.sessionsRepository.signIn(loginId, password).data
        } catch (e: Throwable) {
            // Cleared before the error shows, so the form can be used again.
            presenter.viewModel.isLoading.value = false
            (presenter.view as LoginActivity).showError(presenter.messageGenerator.describeError(e))
            return
        }
        presenter.viewModel.isLoading.value = false
        // A reply with no user ends silently.
        user ?: return
        val mfaRequestToken = user.mfaRequestToken
        if (!mfaRequestToken.isNullOrEmpty()) {
            val activity = presenter.view as LoginActivity
            activity.startActivity(SMSVerificationActivity.createIntent(activity, user))
        } else {
            GlobalRelay.userLoggedIn.accept(user)
        }
    }
}
