/*
 * Checks a purchase request for a note key and, if every check passes, fetches the user's
 * remaining points with a handler that receives the result. The checks run in this order:
 * unconfirmed email, blocked author, key mismatch, already purchased. The first failing check
 * returns early; some show a prompt or a snackbar first.
 */
package mu.note.presentation.web.noteDetail

import mu.note.R
import mu.note.service.AccountService
import mu.note.util.MessageGenerator

internal val NOTE_PURCHASE_BLOCK_ERROR = R.string.note_purchase_block_error
internal val NOTE_PURCHASE_IS_PURCHASED_ERROR = R.string.note_purchase_is_purchased_error

internal class NotePurchaseHandler(val presenter: NoteDetailPresenterImpl) : Function1<String?, Unit> {
    override fun invoke(key: String?) {
        if (key == null) return
        if (AccountService.isEmailUnconfirmed()) {
            (presenter.view as NoteDetailActivity).requestMailConfirming()
            return
        }

        if (presenter.note?.user?.isBlocked == true) {
            val msg = MessageGenerator.getResourceString(presenter.messageGenerator, NOTE_PURCHASE_BLOCK_ERROR)
            (presenter.view as NoteDetailActivity).showSnackBar(msg)
            return
        }

        // A key that is not the current note's ends the request silently. For the current note,
        // one already purchased shows an error instead of continuing.
        if (presenter.note?.key == key) {
            if (presenter.note?.isPurchased == true) {
                val msg = (presenter.view as NoteDetailActivity).getString(NOTE_PURCHASE_IS_PURCHASED_ERROR)
                (presenter.view as NoteDetailActivity).showSnackBar(msg)
                return
            }
        } else {
            return
        }

        val resultHandler = NotePurchaseRequestCaughtHandler(presenter)
        presenter.fetchRemainingPoint(resultHandler)
    }
}
