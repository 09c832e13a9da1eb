package mu.note.presentation.web.noteDetail

import mu.note.model.point.PointBalance
import mu.note.presentation.point.fragment.NotePurchaseBottomSheetDialogFragment

// Buy the note: the purchase sheet, given the point balance (null when points can't be used)
internal class NotePurchaseRequestCaughtHandler(val presenter: NoteDetailPresenterImpl) : Function1<PointBalance?, Unit> {
    override fun invoke(balance: PointBalance?) {
        // Before the note is loaded the tap does nothing.
        val note = presenter.note ?: return
        // The cast holds only while the view is a NoteDetailActivity.
        val view = presenter.view as NoteDetailActivity
        // false: full price; the social-discount handler passes true.
        NotePurchaseBottomSheetDialogFragment.newInstance(note, balance, false)
            .show(view.supportFragmentManager, "NotePurchaseBottomSheetDialogFragment")
    }
}
