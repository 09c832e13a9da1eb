/*
 * Handles a custom URL action that opens ArticleMagazineListActivity in LIST mode for one note,
 * without requiring login.
 */
package mu.note.web.scheme.action.magazine

import android.content.Context
import mu.note.model.note.Note
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.web.scheme.action.CustomUrlAction

class OpenMagazineListOfIncludeNoteAction(
    private val launchMode: Int,
    private val context: Context,
    private val magazineKey: String
) : CustomUrlAction {
    override fun isLoginRequired() = false
    override fun execute() {
        val note = Note()
        // The constructor's magazineKey becomes the note's key, so the URL's key is the one that
        // identifies the note handed to the magazine list.
        note.key = magazineKey
        val intent = ArticleMagazineListActivity.create(context, note, ArticleMagazineListMode.LIST)
        // The launch mode is passed as an intent extra named "launch_mode".
        intent.putExtra("launch_mode", launchMode)
        context.startActivity(intent)
    }
}
