/*
 * Turns v2-host URLs shaped note/<id>/share into a share action. matches requires three segments
 * with literal first and third parts. createAction then uses the middle segment as the note number
 * and reads the optional type and via query parameters.
 */
package mu.note.web.scheme.parser.share

import android.content.Context
import android.net.Uri

import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.share.NoteShareAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class NoteShareParser(private val context: Context) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        if (uri.host != context.getString(R.string.url_host_v2)) {
            return false
        }

        val pathSegments = uri.pathSegments
        return pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_note),
            2 to context.getString(R.string.url_path_share)
        )
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val pathSegments = uri.pathSegments
        // Rejects a null or empty list and anything longer than three segments before indexing
        // into it.
        if (pathSegments.isNullOrEmpty() || pathSegments.size > 3) {
            return null
        }

        val artNum = pathSegments[1]
        // getQueryParameter returns null when a parameter is absent, so for .../note/n123/share
        // with no query both type and via are null.
        val type = uri.getQueryParameter(context.getString(R.string.url_query_param_type))
        val via = uri.getQueryParameter(context.getString(R.string.url_query_param_via))

        return NoteShareAction(artNum, type, via)
    }
}
