/*
 * Copies the Firebase token and id into the view model; init calls it once directly rather than on
 * a relay event.
 */
package mu.note.presentation.login

import mu.note.notification.GlobalRelay
import mu.note.service.FirebaseService

class LoginPresenterImplInitClosure9(private val presenter: LoginPresenterImpl) : (GlobalRelay.Empty) -> Unit {

    override fun invoke(empty: GlobalRelay.Empty) {
        presenter.viewModel.firebaseToken.value = FirebaseService.fetchToken()
        presenter.viewModel.firebaseId.value = FirebaseService.fetchId()
    }
}
