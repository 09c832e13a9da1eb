/*
 * Sets up the sign-up-or-login screen. init keeps the tracker, tracking id and registration
 * source, and records the start event. It reads the current Remote Config store to pick which
 * social buttons show, then installs four SignupOrLoginClickListener instances that differ only in
 * their index. launch runs the billing check and reports its result.
 */
package mu.note.presentation.login

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import mu.note.extension.BillingManager
import mu.note.model.login.RegisterFrom
import mu.note.service.FirebaseService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor

// The choice between signing up (mail, X, Google) and logging in.
class SignupOrLoginPresenterImpl(
    val activity: SignupOrLoginActivity,
    val viewModel: SignupOrLoginViewModel,
) {
    /**
     * Set by init; null or empty before it.
     */
    var eventTracker: EventTracker? = null
    var trackingUniqueId: String = ""
    var registerFrom: RegisterFrom? = null

    fun init(eventTracker: EventTracker, trackingUniqueId: String, registerFrom: RegisterFrom?) {
        this.eventTracker = eventTracker
        this.trackingUniqueId = trackingUniqueId
        this.registerFrom = registerFrom
        eventTracker.trackStartSignUpOrLogin(trackingUniqueId)
        // A missing store counts as both logins off, which hides the whole social section.
        val store = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()
        val twitterEnabled = store?.isTwitterLoginEnabled == true
        val googleEnabled = store?.isGoogleLoginEnabled == true
        // For example, with only Google enabled the section shows but the first icon is hidden.
        viewModel.socialLoginVisible.value = twitterEnabled || googleEnabled
        // Each icon by its own setting, as the login screen shows its buttons.
        activity.binding.iconImage.isVisible = twitterEnabled
        activity.binding.helpImage.isVisible = googleEnabled
        // Each button gets this presenter and its own index: 0 login, 1 sign-up, 2 twitter, 3
        // google.
        viewModel.loginClickListener.value = SignupOrLoginClickListener(this, 0)
        viewModel.signUpClickListener.value = SignupOrLoginClickListener(this, 1)
        viewModel.twitterClickListener.value = SignupOrLoginClickListener(this, 2)
        viewModel.googleClickListener.value = SignupOrLoginClickListener(this, 3)
    }

    // Social sign-up starts only when no store purchase is left unacknowledged.
    fun launch(callback: (Boolean) -> Unit) {
        // The warning needs the activity at least started, so a late result skips the dialog; the
        // callback gets the result either way, even when it is false.
        BillingManager.checkUnacknowledgedPurchase { success, warnMsg ->
            if (success && !warnMsg.isNullOrEmpty() && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.show(activity, true, warnMsg, null)
            }
            callback(success)
        }
    }
}
