/*
 * Starts MembershipDetailActivity on its NOTE_LIST menu through createIntentWithNote, forwarding
 * the url and an optional hashtag; no login required.
 */
package mu.note.web.scheme.action.membership

import android.content.Context
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.presentation.membership.MembershipMenu
import mu.note.web.scheme.action.CustomUrlAction

class MembershipNoteListAction(val context: Context, val url: String?, val hashtag: String?) : CustomUrlAction {

    override fun isLoginRequired(): Boolean {
        return false
    }

    /**
     * The fourth argument is always null here, while the possibly null hashtag is passed last.
     */
    override fun execute() {
        context.startActivity(
            MembershipDetailActivity.createIntentWithNote(context, url, MembershipMenu.NOTE_LIST, null, hashtag))
    }
}
