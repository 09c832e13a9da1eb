package mu.note.presentation.login

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import mu.note.extension.BillingManager
import mu.note.model.login.RegisterFrom
import mu.note.repository.AuthRepository
import mu.note.repository.AuthRepositoryImpl
import mu.note.repository.SessionsRepository
import mu.note.repository.SessionsRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SecureCredentialsManager

class LoginPresenterImpl(
        view: LoginActivity,
        val viewModel: LoginViewModel,
        authRepository: AuthRepositoryImpl,
        sessionsRepository: SessionsRepositoryImpl,
        val messageGenerator: MessageGenerator
) : LoginPresenter {

    val view: LoginView = view
    val authRepository: AuthRepository = authRepository
    val sessionsRepository: SessionsRepository = sessionsRepository

    val disposables = CompositeDisposable()
    var eventTracker: EventTracker? = null
    var credentialsManager: SecureCredentialsManager? = null
    var registerFrom: RegisterFrom? = null
    var trackingUniqueId = ""

    fun checkUnacknowledgedPurchase(callback: (Boolean) -> Unit) {
        if (viewModel.isLoading.value == true) return
        viewModel.isLoading.value = true
        view.showProgress()

        BillingManager.checkUnacknowledgedPurchase { success, warnMsg ->
            viewModel.isLoading.value = false
            if (success && !warnMsg.isNullOrEmpty() && (view as LoginActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.showAlertDialog(view as LoginActivity, true, warnMsg, null)
            }
            callback(success)
        }
    }
}
