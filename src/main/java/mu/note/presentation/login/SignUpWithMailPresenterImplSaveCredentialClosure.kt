/*
 * After a successful sign-up, saves the mail address and password, then opens the home screen with
 * the stored registration origin.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import mu.note.model.launch.LaunchFrom
import mu.note.presentation.home.HomeActivity

class SignUpWithMailPresenterImplSaveCredentialClosure(
    private val presenter: SignUpWithMailPresenterImpl,
    private val mailAddress: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If init was never called, the manager is null and saving is skipped silently, but
        // navigation to the home screen still happens.
        presenter.secureCredentialsManager?.saveCredentials(mailAddress, password)

        (presenter.view as SignUpWithMailActivity).apply {
            startActivity(
                HomeActivity.createIntent(
                    this,
                    LaunchFrom.INTERNAL,
                    presenter.registerFrom,
                    true
                )
            )
        }
    }
}
