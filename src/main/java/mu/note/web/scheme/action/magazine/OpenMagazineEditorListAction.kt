/*
 * Handles a custom URL action that opens the list of a magazine's editors by starting
 * UserListActivity with the given launch mode, without requiring login.
 */
package mu.note.web.scheme.action.magazine

import android.content.Context
import mu.note.model.creator.UserListType
import mu.note.model.magazine.Magazine
import mu.note.presentation.userList.UserListActivity
import mu.note.web.scheme.action.CustomUrlAction

class OpenMagazineEditorListAction(
    private val launchMode: Int,
    private val context: Context,
    private val magazineKey: String?
) : CustomUrlAction {
    override fun isLoginRequired() = false
    override fun execute() {
        // Only the key is set, so a bare Magazine carrying just magazineKey, which may be null, is
        // handed to the list screen.
        val magazine = Magazine()
        magazine.key = magazineKey
        val intent = UserListActivity.createIntent(context, magazine, UserListType.MAGAZINE_EDITORS)
        // The launch mode is passed as an intent extra named "launch_mode".
        intent.putExtra("launch_mode", launchMode)
        context.startActivity(intent)
    }
}
