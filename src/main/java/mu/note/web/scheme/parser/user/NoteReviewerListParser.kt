/*
 * Converts v2-host URLs shaped note/<id>/reviewer-list into an action that opens the reviewer list
 * for that note. The middle segment must parse as a Long. If it does not, createAction returns
 * null and no action runs.
 */
package mu.note.web.scheme.parser.user

import android.content.Context
import android.net.Uri

import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.user.OpenNoteReviewerListAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class NoteReviewerListParser(private val context: Context) :
    CustomUrlParser {

    /**
     * Position of the note id among the path segments. The same value is also passed on to the
     * action.
     */
    private val idIndex = 1

    override fun matches(uri: Uri): Boolean {
        if (uri.host != context.getString(R.string.url_host_v2)) {
            return false
        }

        val pathSegments = uri.pathSegments
        return pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_note),
            2 to context.getString(R.string.url_path_reviewer_list)
        )
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val pathSegments = uri.pathSegments
        if (pathSegments.isNullOrEmpty() || pathSegments.size > 3) {
            return null
        }

        // toLongOrNull turns "123" into 123, but turns "abc" or a number beyond Long range into
        // null, so no action is made.
        val longValue = pathSegments[idIndex].toLongOrNull() ?: return null
        return OpenNoteReviewerListAction(context, longValue, idIndex)
    }
}
