package mu.note.web.scheme.action.noteDetail

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Buy the note with the social-share discount: the note detail screen starts it. */
class PurchaseNoteSocialDiscountAction(private val noteKey: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Only posts the key; the relay's subscriber runs the discounted purchase.
        GlobalRelay.notePurchaseSocialDiscountRelay.accept(noteKey)
    }
}
