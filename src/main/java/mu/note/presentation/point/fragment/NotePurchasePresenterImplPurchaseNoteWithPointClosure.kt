/*
 * Completes a point-based note purchase. It turns loading off and shows a purchase failure on
 * error. Otherwise it launches a main-dispatcher coroutine that reloads the point balance and
 * passes it, together with the reward point, to the balance callback.
 */
package mu.note.presentation.point.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R

internal class NotePurchasePresenterImplPurchaseNoteWithPointClosure(private val presenter: NotePurchasePresenterImpl) :
    (Int?, Throwable?) -> Unit {
    override fun invoke(rewardPoint: Int?, error: Throwable?) {
        presenter.viewModel.isLoading.value = false

        if (error != null) {
            presenter.view.showError(
                message = R.string.note_purchase_failure,
                throwable = error,
            )
            return
        }

        val callback = NotePurchaseWithPointBalanceCallback(presenter, rewardPoint)
        CoroutineScope(Dispatchers.Main).launch(
            block = NotePurchasePresenterImplFetchPointBalanceClosure(callback, presenter),
        )
    }
}
