/*
 * Opens the given non-null url in a custom tab and, unlike most actions in this package, declares
 * that login is required.
 */
package mu.note.web.scheme.action.membership

import android.app.Activity
import android.content.Context
import mu.note.util.WebBrowserOpener
import mu.note.web.scheme.action.CustomUrlAction

class MembershipMemberCardOpenAction(val context: Context, private val url: String) : CustomUrlAction {

    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun execute() {
        // The safe cast gives null when context is not an Activity.
        WebBrowserOpener.openCustomTab(context as? Activity, url)
    }
}
