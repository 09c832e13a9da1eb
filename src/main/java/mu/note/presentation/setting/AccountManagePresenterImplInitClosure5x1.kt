/*
 * Handles the result of unlinking Google: a failure shows the described error if there is one and
 * sets logoutFailed, while success signs out of the Google sign-in client and then reloads the
 * screen through refresh.
 */
package mu.note.presentation.setting

import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.service.FirebaseService
import mu.note.util.SocialConfiguration

class AccountManagePresenterImplInitClosure5x1(
        private val presenter: AccountManagePresenterImpl
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            val errorMessage = presenter.messageGenerator.describeError(error)
            if (errorMessage != null) {
                (presenter.view as AccountManageActivity).showError(errorMessage)
            }
            presenter.viewModel.logoutFailed.value = true
        } else {
            // With no Firebase user the id is empty and remote config is not read; otherwise it is
            // the stored Google client id, or empty when that is null.
            val client = (if (FirebaseService.getCurrentFirebaseUser() == null) null else RemoteConfigLocalDataSourceImpl.getGoogleClientId())
                    ?: ""

            // signOut is skipped when no sign-in client is returned.
            SocialConfiguration.getGoogleSignInClient(client)?.signOut()

            presenter.refresh()
        }
    }
}
