/*
 * Prefills the email and password fields from the stored credential, doing nothing when init gave
 * no manager or none is saved.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope

class LoginPresenterImplInitClosure10(private val presenter: LoginPresenterImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = presenter.credentialsManager ?: return
        val credential = manager.getCredential() ?: return
        presenter.viewModel.email.value = credential.id
        presenter.viewModel.password.value = credential.password
    }
}
