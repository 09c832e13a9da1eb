/*
 * Handles clicks on the point management screen by action code: it refreshes the balance summary,
 * starts point charging, or shows free or reserved breakdown sheets. Each path reads from the
 * presenter and casts its view to PointManageActivity.
 */
package mu.note.presentation.point

import android.content.Intent
import android.view.View
import mu.note.model.point.PointBalance
import mu.note.presentation.point.fragment.PointBreakdownBottomSheetDialogFragment
import mu.note.service.PurchaseService
import mu.note.util.SnackBarExecutor

class PointManageClickListener(
        val presenter: PointManagePresenterImpl,
        val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Refetching updates the presenter's balance summary, which the other actions read.
            0 -> presenter.fetchPointBalanceSummary()
            1 -> {
                // When purchasing is disabled, the service's unavailable message appears in a
                // snackbar and no charge screen opens.
                if (!PurchaseService.isPurchaseEnabled) {
                    val error = PurchaseService.getUnavailableMessage()
                    SnackBarExecutor.show(
                            presenter.view as PointManageActivity, error)
                    return
                }
                val summary = presenter.viewModel.balanceSummary.value
                // Summary may not be loaded yet, so the balance passed on can be null.
                val balance = summary?.balance
                val activity = presenter.view as PointManageActivity
                val intent = Intent(activity, PointChargeActivity::class.java)
                // The balance is stored under the PointBalance class name as its extra key.
                intent.putExtra(PointBalance::class.java.name, balance)
                // False marks this charge as started from point management rather than from a note
                // purchase.
                intent.putExtra("EXTRA_IS_NOTE_PURCHASE", false)
                activity.startActivity(intent)
            }
            2 -> {
                val summary = presenter.viewModel.balanceSummary.value
                // Without a loaded summary the breakdown sheet is not shown.
                if (summary != null) {
                    (presenter.view as PointManageActivity)
                            .showBreakdown(PointBreakdownBottomSheetDialogFragment.ScreenMode.FREE_DETAIL, summary)
                }
            }
            else -> {
                // Every action code above 2, and any negative code, shows the reserved-points
                // breakdown.
                val summary = presenter.viewModel.balanceSummary.value
                if (summary != null) {
                    (presenter.view as PointManageActivity)
                            .showBreakdown(PointBreakdownBottomSheetDialogFragment.ScreenMode.RESERVED_DETAIL, summary)
                }
            }
        }
    }
}
