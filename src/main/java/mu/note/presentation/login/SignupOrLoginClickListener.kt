/*
 * Routes taps on the sign-up-or-login screen by kind. Kind 0 opens login, or shows a sign-up
 * suggestion dialog for a guest session. Kind 1 opens mail sign-up, and other kinds hand a closure
 * to presenter.launch. Both activity routes forward the presenter's trackingUniqueId and
 * registerFrom, so the next screen keeps the same tracking context.
 */
package mu.note.presentation.login

import android.view.View
import androidx.lifecycle.Lifecycle
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.service.AccountService

class SignupOrLoginClickListener(
    private val presenter: SignupOrLoginPresenterImpl,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                when {
                    AccountService.hasGuestToken() -> {
                        val activity = presenter.activity as SignupOrLoginActivity
                        // The dialog is shown only between onStart and onStop. Committing it after
                        // the activity has saved its state would make the fragment transaction
                        // fail, so in that case the tap is silently dropped.
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            GuestSignupSuggestionDialogFragment.newInstance(presenter.trackingUniqueId, presenter.registerFrom)
                                .show(activity.supportFragmentManager, "GuestSignupSuggestionDialogFragment")
                        }
                    }
                    else -> {
                        val activity = presenter.activity as SignupOrLoginActivity
                        activity.startActivity(
                            LoginActivity.createIntent(activity, presenter.trackingUniqueId, presenter.registerFrom)
                        )
                    }
                }
            }
            1 -> {
                val activity = presenter.activity as SignupOrLoginActivity
                activity.startActivity(
                    SignUpWithMailActivity.createIntent(activity, presenter.trackingUniqueId, presenter.registerFrom)
                )
            }
            2 -> {
                presenter.launch(SignupOrLoginPresenterImplInitClosure3x1(presenter))
            }
            else -> {
                presenter.launch(SignupOrLoginPresenterImplInitClosure4x1(presenter))
            }
        }
    }
}
