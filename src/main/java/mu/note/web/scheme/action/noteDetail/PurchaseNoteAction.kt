package mu.note.web.scheme.action.noteDetail

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Buy the note with points: the note detail screen starts the purchase. */
class PurchaseNoteAction(private val noteKey: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Only posts the key; the relay's subscriber runs the purchase.
        GlobalRelay.notePurchaseRelay.accept(noteKey)
    }
}
