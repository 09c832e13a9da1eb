/*
 * Reacts to the result of an unacknowledged-purchase check. When such a purchase exists, it clears
 * the loading state, disables sign-up and, if a product ID is known, shows an alert. The callback
 * then always receives the flag.
 */
package mu.note.presentation.login

import androidx.lifecycle.Lifecycle
import mu.note.util.AlertDialogExecutor

class SignUpWithMailPresenterImplCheckUnacknowledgedPurchaseClosure(
    private val presenter: SignUpWithMailPresenterImpl,
    private val callback: (Boolean) -> Unit
) : (Boolean, String?) -> Unit {
    override fun invoke(hasUnacknowledgedPurchase: Boolean, productId: String?) {
        if (hasUnacknowledgedPurchase) {
            presenter.viewModel.isLoading.value = false
            presenter.viewModel.isSignUpEnabled.value = false
            if (productId != null) {
                (presenter.view as SignUpWithMailActivity).apply {
                    // The alert is skipped unless the activity is at least STARTED. The loading
                    // and sign-up flags above are set in either case.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        AlertDialogExecutor.showAlert(this, true, productId, null)
                    }
                }
            }
        }
        callback(hasUnacknowledgedPurchase)
    }
}
