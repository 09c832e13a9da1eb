/*
 * Builds the membership join web address from a fixed host and the given url, then opens it in a
 * custom tab without requiring login.
 */
package mu.note.web.scheme.action.membership

import android.app.Activity
import android.content.Context
import java.util.Locale
import mu.note.model.url.WebConstants
import mu.note.util.WebBrowserOpener
import mu.note.web.scheme.action.CustomUrlAction

class MembershipJoinAction(private val context: Context, private val url: String?) : CustomUrlAction {

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun execute() {
        // The pattern receives the host first and url second, formatted under Locale.ENGLISH so
        // the result does not depend on the device locale.
        val loadUrl = String.format(Locale.ENGLISH, WebConstants.NoteWebUrlFormat.MEMBERSHIP_JOIN.format, "https://app.example", url)
        // The safe cast gives null when context is not an Activity.
        WebBrowserOpener.openCustomTab(context as? Activity, loadUrl)
    }
}
