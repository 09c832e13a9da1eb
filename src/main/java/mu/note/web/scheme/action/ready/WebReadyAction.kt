package mu.note.web.scheme.action.ready

import mu.note.model.web.WebReadyScreen
import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** A web screen (purchase history, fee) has finished loading. */
class WebReadyAction(private val screen: WebReadyScreen) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Which screen finished is passed on, so each listener can react only to its own.
        GlobalRelay.webReadyRelay.accept(screen)
    }
}
