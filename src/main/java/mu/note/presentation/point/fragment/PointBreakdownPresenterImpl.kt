/*
 * Turns a summary into what the sheet shows: the count of the chosen side and a new adapter filled
 * with that side's detail pairs, both published through the view model.
 */
package mu.note.presentation.point.fragment

import mu.note.adapter.point.PointBreakdownAdapter
import mu.note.model.point.PointBalanceSummary
import mu.note.presentation.magazine.fragment.ClickActionListener

/** Fills the sheet with the free points and their expiry dates, or the reserved points and their dates. */
class PointBreakdownPresenterImpl(
    val view: PointBreakdownBottomSheetDialogFragment,
    val viewModel: PointBreakdownViewModel,
) {
    fun init(mode: PointBreakdownBottomSheetDialogFragment.ScreenMode, summary: PointBalanceSummary) {
        val adapter = PointBreakdownAdapter()
        when (mode) {
            PointBreakdownBottomSheetDialogFragment.ScreenMode.FREE_DETAIL -> {
                viewModel.count.value = summary.free
                // A null detail list leaves the adapter empty while the count is still shown.
                summary.freePointDetailPairList?.let { adapter.addAll(it) }
            }
            PointBreakdownBottomSheetDialogFragment.ScreenMode.RESERVED_DETAIL -> {
                viewModel.count.value = summary.reserved
                summary.reservedPointDetailPairList?.let { adapter.addAll(it) }
            }
        }
        // Published only after filling, so the list receives the adapter with its items already in
        // it.
        viewModel.adapter.value = adapter
        viewModel.clickListener.value = ClickActionListener(this, 8)
    }
}
