/*
 * Opens the list of users who reviewed the note's content, passing a Note that holds only its id
 * and the launch mode as the launch_mode extra.
 */
package mu.note.web.scheme.action.user

import android.content.Context
import mu.note.model.creator.UserListType
import mu.note.model.note.Note
import mu.note.presentation.userList.UserListActivity
import mu.note.web.scheme.action.CustomUrlAction

/** Open the list of users who reviewed the note's content. */
class OpenNoteReviewerListAction(
    private val context: Context,
    private val noteId: Long,
    private val launchMode: Int
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // UserListActivity is given a Note with only its id set. The id is the only note data this
        // action holds.
        val note = Note().also { it.id = noteId }
        val intent = UserListActivity.createIntent(context, note, UserListType.NOTE_CONTENT_REVIEWS)
        intent.putExtra("launch_mode", launchMode)
        context.startActivity(intent)
    }
}
