/*
 * Drives the login screen: init reads the remote config store for button visibility, then fills
 * the view model with click listeners, text watchers and observers, mostly as separate closure
 * classes that hold this presenter and read its public fields. Both social buttons pass through
 * checkUnacknowledgedPurchase before their closure runs. A user on the userLoggedIn relay triggers
 * token storage and credential saving. The closures rely on the tracker, manager, tracking id and
 * origin that init stores, which stay null or empty until then.
 */
package mu.note.presentation.login

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.extension.BillingManager
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.notification.GlobalRelay
import mu.note.repository.AuthRepository
import mu.note.repository.AuthRepositoryImpl
import mu.note.repository.SessionsRepository
import mu.note.repository.SessionsRepositoryImpl
import mu.note.service.FirebaseService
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

    /**
     * The constructor takes concrete types, but the presenter keeps them behind their interfaces;
     * view is cast back to LoginActivity wherever a context or lifecycle is needed.
     */
    val view: LoginView = view
    val authRepository: AuthRepository = authRepository
    val sessionsRepository: SessionsRepository = sessionsRepository

    /**
     * Holds only the userLoggedIn subscription, which destroy clears.
     */
    val disposables = CompositeDisposable()
    var eventTracker: EventTracker? = null
    var credentialsManager: SecureCredentialsManager? = null
    var registerFrom: RegisterFrom? = null
    var trackingUniqueId = ""

    override fun init(
        eventTracker: EventTracker,
        credentialsManager: SecureCredentialsManager,
        trackingUniqueId: String?,
        registerFrom: RegisterFrom?,
    ) {
        this.eventTracker = eventTracker
        this.credentialsManager = credentialsManager
        // A null id becomes an empty string, so closures can pass it on without a null check.
        this.trackingUniqueId = trackingUniqueId.orEmpty()
        this.registerFrom = registerFrom

        val store = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()
        // A missing data source or store counts as disabled, hiding both buttons; the divider
        // shows when at least one is shown.
        val twitterEnabled = store?.isTwitterLoginEnabled == true
        val googleEnabled = store?.isGoogleLoginEnabled == true
        viewModel.topVisibility.value = twitterEnabled
        viewModel.bottomVisibility.value = googleEnabled
        viewModel.dividerVisibility.value = twitterEnabled || googleEnabled

        viewModel.topImageClickListener.value = View.OnClickListener { checkUnacknowledgedPurchase(LoginPresenterImplInitClosure1x1(this)) }
        viewModel.bottomImageClickListener.value = View.OnClickListener { checkUnacknowledgedPurchase(LoginPresenterImplInitClosure2x1(this)) }
        viewModel.submitClickListener.value = View.OnClickListener {
            LoginPresenterImplInitClosure5x1(this).invoke(viewModel.submitEnabled.value != true)
        }
        viewModel.footerClickListener.value = View.OnClickListener {
            val activity = view as LoginActivity
            activity.startActivity(Intent(activity, UserPasswordResetActivity::class.java))
        }
        viewModel.isEmailValid.observe(view as LoginActivity, LoginStateObserver(viewModel, 0))
        viewModel.isPasswordValid.observe(view as LoginActivity, LoginStateObserver(viewModel, 0))
        viewModel.mailAddressWatcher.value = LoginPresenterImplInitClosure6(this)
        viewModel.passwordWatcher.value = LoginPresenterImplInitClosure7(this)

        disposables.add(GlobalRelay.userLoggedIn.subscribe { LoginPresenterImplInitClosure8(this).invoke(it as User) })
        // Called once here rather than subscribed, so the token and id are read only at init.
        LoginPresenterImplInitClosure9(this).invoke(GlobalRelay.Empty())
        CoroutineScope(Dispatchers.Main).launch(block = LoginPresenterImplInitClosure10(this))
    }

    override fun destroy() {
        disposables.clear()
    }

    fun checkUnacknowledgedPurchase(callback: (Boolean) -> Unit) {
        // isLoading acts as a guard: a tap while a check or login is running is ignored.
        if (viewModel.isLoading.value == true) return
        viewModel.isLoading.value = true
        view.showProgress()

        BillingManager.checkUnacknowledgedPurchase { success, warnMsg ->
            viewModel.isLoading.value = false
            // The warning dialog needs a success result, a non-empty message and an activity at
            // least STARTED, so no dialog goes to a stopped screen; the callback runs in every
            // case.
            if (success && !warnMsg.isNullOrEmpty() && (view as LoginActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.show(view as LoginActivity, true, warnMsg, null)
            }
            callback(success)
        }
    }
}
