/*
 * Reacts to a registered point purchase by comparing the returned balance with the point amount
 * the note requires, and either buys the note with points or reports the result.
 */
package mu.note.presentation.point.fragment

import mu.note.R
import mu.note.model.point.PointBalance

internal class NotePurchasePresenterImplOnAcknowledgedPurchaseClosure(private val presenter: NotePurchasePresenterImpl) :
    (PointBalance?, Throwable?) -> Unit {
    override fun invoke(balance: PointBalance?, error: Throwable?) {
        // Cleared before any branch runs, so every outcome resets the flag, errors included.
        presenter.billingLaunched = false

        with(presenter.viewModel) {
            val required = requiredPoint.value
            when {
                error != null -> {
                    isLoading.value = false
                    presenter.view.showError(
                        message = R.string.app_billing_failure,
                        throwable = error,
                    )
                }

                // Enough points now: for example, required 500 and total 600 goes straight on to
                // buy the note with points. Loading is not turned off here.
                balance != null && required != null && required <= balance.total -> {
                    presenter.purchaseNoteWithPoint()
                }

                // Still short: for example, required 500 and total 300 stores the new balance and
                // shows the billing-success message without buying the note.
                balance != null && required != null -> {
                    pointBalance.value = balance
                    refreshPointBalance(null)
                    isLoading.value = false
                    presenter.view.showMessage(message = R.string.app_billing_success)
                }

                else -> {
                    // A null balance or a null required amount lands here and is reported as a
                    // billing failure.
                    isLoading.value = false
                    presenter.view.showMessage(message = R.string.app_billing_failure)
                }
            }
        }
    }
}
