/*
 * Treats any URI on the hashtag host as a request to open a post hashtag list named by its first
 * path segment.
 */
package mu.note.web.scheme.parser.hashTag

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.hashTag.OpenHashtagListAction
import mu.note.web.scheme.parser.CustomUrlParser

class HashtagParser(val context: Context, url: String?) : CustomUrlParser {

    /**
     * This is the list type passed to OpenHashtagListAction, so this parser always requests type
     * 1.
     */
    private val LIST_TYPE_POST = 1

    override fun matches(uri: Uri) = uri.host == context.getString(R.string.url_host_hashtag)

    override fun createAction(uri: Uri): CustomUrlAction? {
        val pathSegments = uri.pathSegments
        // Without a first segment there is no hashtag to open, so no action is created.
        if (pathSegments.isNullOrEmpty()) {
            return null
        }

        return OpenHashtagListAction(LIST_TYPE_POST, context, pathSegments[0])
    }
}
