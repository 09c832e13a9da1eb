/*
 * When executed, pushes NotifyFrom.WEB into GlobalRelay.mailActivatedRelay, and it declares that
 * no login is needed first.
 */
package mu.note.web.scheme.action.mailActivation

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

class MailActivationAction : CustomUrlAction {

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun execute() {
        GlobalRelay.mailActivatedRelay.accept(GlobalRelay.NotifyFrom.WEB)
    }
}
