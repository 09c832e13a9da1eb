/*
 * Matches the open-external-url path on the v2 host and builds an ExternalUrlOpenAction from the
 * url query parameter plus the url given to the constructor.
 */
package mu.note.web.scheme.parser.external

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.external.ExternalUrlOpenAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class ExternalUrlOpenParser(
    val context: Context,
    private val url: String?
) : CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        // No scheme check happens here, so only the host and path segments decide a match.
        return uri.host == context.getString(R.string.url_host_v2)
                && uri.pathSegments.matchPathSegments(
            1,
            0 to context.getString(R.string.url_path_open_external_url)
        )
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        return ExternalUrlOpenAction(
            context,
            uri.getQueryParameter(context.getString(R.string.url_query_param_url)),
            url
        )
    }

}
