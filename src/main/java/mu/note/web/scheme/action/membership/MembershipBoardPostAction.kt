/*
 * Wraps the board id, title and body in a MembershipBoardEntity and starts
 * MembershipBoardPostActivity with it; no login is required.
 */
package mu.note.web.scheme.action.membership

import android.content.Context
import mu.note.model.membership.MembershipBoardEntity
import mu.note.presentation.membership.MembershipBoardPostActivity
import mu.note.web.scheme.action.CustomUrlAction

class MembershipBoardPostAction(val context: Context, val boardId: String, val title: String, val body: String) : CustomUrlAction {

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun execute() {
        // The entity is built fresh on each execute from the constructor values.
        val entity = MembershipBoardEntity(boardId, title, body)
        context.startActivity(MembershipBoardPostActivity.createIntent(context, entity))
    }
}
