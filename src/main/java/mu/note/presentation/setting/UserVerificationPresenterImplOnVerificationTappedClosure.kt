/*
 * Suspend block holding the typed password. It clears loading on every outcome, and on an error it
 * fills errorMessage, which codeMessage also reaches, and makes that message visible.
 */
package mu.note.presentation.setting

import mu.note.repository.UsersRepositoryImpl
import mu.note.net.NoteClient
import kotlinx.coroutines.CoroutineScope

// Checks the password with the server; once verified the screen that asked goes on.
class UserVerificationPresenterImplOnVerificationTappedClosure(
    private val presenter: UserVerificationPresenterImpl,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = presenter.viewModel
        try {
            // The client is built from the context of the repository, cast to UsersRepositoryImpl.
            val response = NoteClient.builder((presenter.usersRepository as UsersRepositoryImpl).context).verifyUser(password)
            viewModel.loading.value = false
            if (response.isSuccessful) {
                // Finishing returns to the screen that opened verification.
                presenter.view.finish()
            } else {
                // A non-success HTTP response is wrapped in retrofit2's HttpException, so it is
                // described the same way as a thrown error.
                viewModel.errorMessage.value = presenter.messageGenerator.describeError(retrofit2.HttpException(response))
                viewModel.isCodeMessageVisible.value = true
            }
        } catch (e: Throwable) {
            viewModel.loading.value = false
            viewModel.errorMessage.value = presenter.messageGenerator.describeError(e)
            viewModel.isCodeMessageVisible.value = true
        }
    }
}
