package mu.note.web.scheme.action.image

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Refuse the use of this note's photo as a stock photo: the note detail screen asks and registers it. */
class DisallowUseOfStockPhotoAction : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // Empty carries no data; the listening screen already knows its note.
        GlobalRelay.stockPhotoDisallowRelay.accept(GlobalRelay.Empty())
    }
}
