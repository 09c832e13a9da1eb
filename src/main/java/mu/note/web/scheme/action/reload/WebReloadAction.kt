package mu.note.web.scheme.action.reload

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** The page asks to be loaded again. */
class WebReloadAction : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Empty is only a signal; the listening screen reloads.
        GlobalRelay.webReloadRelay.accept(GlobalRelay.Empty())
    }
}
