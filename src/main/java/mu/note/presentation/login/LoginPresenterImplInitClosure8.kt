/*
 * Handles a user from the login relay: on the main thread it stores the user and tokens, records
 * the completed login as an email login, then saves the typed credentials through a further
 * closure.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.User
import mu.note.model.login.LoginProvider
import mu.note.service.AccountService

class LoginPresenterImplInitClosure8(private val presenter: LoginPresenterImpl) : (User) -> Unit {

    override fun invoke(user: User) {
        CoroutineScope(Dispatchers.Main).launch {
            AccountService.storeUser(user)
            AccountService.registerAccessToken(
                accessToken = user.accessToken.orEmpty(),
                expiresIn = user.expiresIn.orEmpty(),
                refreshToken = user.refreshToken.orEmpty()
            )
            // Skipped when init has not set a tracker.
            presenter.eventTracker?.trackCompleteLogin(
                trackingUniqueId = presenter.trackingUniqueId,
                user = user,
                provider = LoginProvider.EMAIL
            )

            // Reads the fields as they are now, stripped of whitespace the same way as at submit,
            // so the saved pair matches what was sent.
            val username = presenter.viewModel.email.value.toString().filterNot { it.isWhitespace() }
            val password = presenter.viewModel.password.value.toString().filterNot { it.isWhitespace() }

            CoroutineScope(Dispatchers.Main).launch(
                block = LoginPresenterImplSaveCredentialIfNeededClosure(presenter, username, password)
            )
        }
    }
}
