/*
 * Stores the fetched point balance in the view model, then asks the view model to refresh the
 * balance with a follow-up closure.
 */
package mu.note.presentation.point.fragment

import mu.note.model.point.PointBalance

internal class NotePurchasePresenterImplInitClosure8(private val presenter: NotePurchasePresenterImpl) :
    (PointBalance?) -> Unit {
    override fun invoke(balance: PointBalance?) {
        presenter.viewModel.pointBalance.value = balance
        presenter.viewModel.refreshPointBalance(NotePurchasePresenterImplInitClosure8x1(presenter))
    }
}
