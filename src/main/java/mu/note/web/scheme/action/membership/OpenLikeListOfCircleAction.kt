/*
 * Opens UserListActivity for a board post, wrapping the post id in a BoardPost and choosing
 * BOARD_POST_LIKE as the list type; no login required.
 */
package mu.note.web.scheme.action.membership

import android.content.Context
import mu.note.model.creator.UserListType
import mu.note.model.membership.BoardPost
import mu.note.presentation.userList.UserListActivity
import mu.note.web.scheme.action.CustomUrlAction

class OpenLikeListOfCircleAction(private val context: Context, private val postId: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun execute() {
        // The BoardPost is built from postId alone.
        val intent = UserListActivity.createIntent(context, BoardPost(postId), UserListType.BOARD_POST_LIKE)
        context.startActivity(intent)
    }
}
