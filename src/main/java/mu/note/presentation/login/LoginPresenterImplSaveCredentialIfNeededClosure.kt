package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import mu.note.model.launch.LaunchFrom
import mu.note.presentation.home.HomeActivity

// Offers to keep the credentials, then opens the home screen as the logged-in user.
class LoginPresenterImplSaveCredentialIfNeededClosure(
    private val presenter: LoginPresenterImpl,
    private val username: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skipped when there is no credentials manager; home opens either way.
        presenter.credentialsManager?.saveCredentials(username, password)
        (presenter.view as LoginActivity).apply {
            startActivity(HomeActivity.createIntent(this, LaunchFrom.INTERNAL, presenter.registerFrom))
        }
    }
}
