/*
 * Starts MembershipDetailActivity on its MAGAZINE menu for the given url, and it declares that no
 * login is needed.
 */
package mu.note.web.scheme.action.membership

import android.content.Context
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.presentation.membership.MembershipMenu
import mu.note.web.scheme.action.CustomUrlAction

class MembershipMagazineAction(val context: Context, val url: String?) : CustomUrlAction {

    override fun isLoginRequired(): Boolean {
        return false
    }

    /**
     * The url may be null and is handed to createIntent unchanged.
     */
    override fun execute() {
        context.startActivity(
            MembershipDetailActivity.createIntent(context, url, MembershipMenu.MAGAZINE))
    }
}
