/*
 * Stores the fetched balance, then branches on billing readiness. When billing is ready, it
 * launches a main-dispatcher coroutine that loads point products and feeds them to the
 * product-list callback. Otherwise it only refreshes the balance and then syncs the point reward.
 */
package mu.note.presentation.point.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.point.PointBalance
import mu.note.presentation.point.fragment.NotePurchasePresenterImpl.Companion.syncPointReward

internal class NotePurchasePresenterImplInitializePointContentClosure(private val presenter: NotePurchasePresenterImpl) :
    (PointBalance?) -> Unit {
    override fun invoke(balance: PointBalance?) {
        presenter.viewModel.pointBalance.value = balance

        // A null readiness value counts as not ready.
        if (presenter.viewModel.isBillingReady.value == true) {
            val callback = NotePurchasePointProductListCallback(presenter)
            CoroutineScope(Dispatchers.Main).launch(
                block = NotePurchasePresenterImplFetchPointProductListClosure(presenter, callback),
            )
        } else {
            presenter.viewModel.refreshPointBalance { syncPointReward(presenter) }
        }
    }
}
