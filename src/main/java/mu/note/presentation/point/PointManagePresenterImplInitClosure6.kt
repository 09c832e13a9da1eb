/*
 * Callback that ignores the PointBalance it receives and reloads the presenter's balance summary
 * and history.
 */
package mu.note.presentation.point

import mu.note.model.point.PointBalance

internal class PointManagePresenterImplInitClosure6(private val presenter: PointManagePresenterImpl) : (PointBalance) -> Unit {

    override fun invoke(balance: PointBalance) {
        presenter.fetchPointBalanceSummary()
    }
}
