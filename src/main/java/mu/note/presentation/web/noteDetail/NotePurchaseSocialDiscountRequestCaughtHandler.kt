package mu.note.presentation.web.noteDetail

import mu.note.model.point.PointBalance
import mu.note.presentation.point.fragment.NotePurchaseBottomSheetDialogFragment

// Buy the note at its social discount: the purchase sheet, given the point balance
internal class NotePurchaseSocialDiscountRequestCaughtHandler(val presenter: NoteDetailPresenterImpl) : Function1<PointBalance?, Unit> {
    override fun invoke(balance: PointBalance?) {
        // Before the note is loaded the tap does nothing.
        val note = presenter.note ?: return
        // The cast holds only while the view is a NoteDetailActivity.
        val view = presenter.view as NoteDetailActivity
        // true: the discounted price. The fragment tag is the same as in the full-price sheet.
        NotePurchaseBottomSheetDialogFragment.newInstance(note, balance, true)
            .show(view.supportFragmentManager, "NotePurchaseBottomSheetDialogFragment")
    }
}
