/*
 * Runs the same checks as the plain purchase handler, with a login check added first, and then
 * fetches remaining points for a social discount purchase. The order is: not logged in,
 * unconfirmed email, blocked author, key mismatch, already purchased. Each failing check returns
 * early.
 */
package mu.note.presentation.web.noteDetail

import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.service.AccountService
import mu.note.util.MessageGenerator

internal class NotePurchaseSocialDiscountHandler(val presenter: NoteDetailPresenterImpl) : Function1<String?, Unit> {
    override fun invoke(key: String?) {
        if (key == null) return

        if (!AccountService.isLoggedIn()) {
            // The login suggestion carries the current note's key as its referrer key, which is
            // null if the presenter holds no note.
            val referrer = RegisterFrom().apply {
                type = RegisterFromType.ARTICLE
                this.key = presenter.note?.key
            }
            (presenter.view as NoteDetailActivity).showLoginSuggestion(referrer)
            return
        }

        if (AccountService.isEmailUnconfirmed()) {
            (presenter.view as NoteDetailActivity).requestMailConfirming()
            return
        }

        if (presenter.note?.user?.isBlocked == true) {
            val msg = MessageGenerator.getResourceString(presenter.messageGenerator, NOTE_PURCHASE_BLOCK_ERROR)
            (presenter.view as NoteDetailActivity).showSnackBar(msg)
            return
        }

        if (presenter.note?.key == key) {
            if (presenter.note?.isPurchased == true) {
                val msg = (presenter.view as NoteDetailActivity).getString(NOTE_PURCHASE_IS_PURCHASED_ERROR)
                (presenter.view as NoteDetailActivity).showSnackBar(msg)
                return
            }
        } else {
            return
        }

        // Only reached for the current note when it is not yet purchased.
        val resultHandler = NotePurchaseSocialDiscountRequestCaughtHandler(presenter)
        presenter.fetchRemainingPoint(resultHandler)
    }
}
