/*
 * Opens the hashtag's article list screen, with the list type carried as the launch_mode extra,
 * and does not require login.
 */
package mu.note.web.scheme.action.hashTag

import android.content.Context
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.web.scheme.action.CustomUrlAction

/** Open the article list of a hashtag. */
class OpenHashtagListAction(
    private val listType: Int,
    private val context: Context,
    private val hashtag: String
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        val intent = HashTagArticleListActivity.createIntent(context, hashtag, null)
        // launch_mode is the same extra key that the other screen-opening actions use for their
        // launch mode.
        intent.putExtra("launch_mode", listType)
        context.startActivity(intent)
    }
}
