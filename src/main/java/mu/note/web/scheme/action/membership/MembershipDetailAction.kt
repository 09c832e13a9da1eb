/*
 * Starts MembershipDetailActivity for the given, possibly null, url without naming a
 * MembershipMenu, unlike the sibling tab actions; no login required.
 */
package mu.note.web.scheme.action.membership

import android.content.Context
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.web.scheme.action.CustomUrlAction

class MembershipDetailAction(val context: Context, val url: String?) : CustomUrlAction {

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun execute() {
        context.startActivity(MembershipDetailActivity.createIntent(context, url))
    }
}
