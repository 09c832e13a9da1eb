/*
 * A suspend function object run with SignUpWithMailPresenterImpl's state. It signs up through a
 * client built from the sessions repository's context and clears both loading flags on either
 * outcome. On success it stores the returned tokens with AccountService, records the completed
 * sign-up, then starts the credential step.
 */
package mu.note.presentation.login

import mu.note.repository.SessionsRepositoryImpl
import mu.note.net.NoteClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.login.LoginProvider
import mu.note.service.AccountService

// Creates the account, keeps its session and goes on to the home screen.
class SignUpWithMailPresenterImplSignUpClosure(
    private val presenter: SignUpWithMailPresenterImpl,
    private val noteId: String,
    private val mailAddress: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = presenter.viewModel
        val user = try {
            NoteClient.builder((presenter.sessionsRepository as SessionsRepositoryImpl).context).signUp(noteId, mailAddress, password, password, null, null).data
        } catch (e: Throwable) {
            viewModel.isLoading.value = false
            viewModel.isSigningUp.value = false
            presenter.view.showError(presenter.messageGenerator.describeError(e))
            return
        }
        viewModel.isLoading.value = false
        viewModel.isSigningUp.value = false
        // A reply without a user ends silently.
        user ?: return
        // Missing token parts are stored as empty strings rather than stopping here.
        AccountService.registerAccessToken(user.accessToken.orEmpty(), user.expiresIn.orEmpty(), user.refreshToken.orEmpty())
        presenter.eventTracker?.trackCompleteSignUp(presenter.trackingUniqueId, user, LoginProvider.EMAIL)
        // Launched in its own main-thread scope, so this block returns without waiting for the
        // credential step.
        CoroutineScope(Dispatchers.Main).launch(
            block = SignUpWithMailPresenterImplSaveCredentialClosure(presenter, mailAddress, password)
        )
    }
}
