/*
 * Recognizes single-segment badge links on the v2 host under a listed custom scheme and builds a
 * BadgeDetailAction from them.
 */
package mu.note.web.scheme.parser.dashboard

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.dashboard.BadgeDetailAction
import mu.note.web.scheme.parser.CustomUrlParser

class BadgeDetailParser(val context: Context) : CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        // The URI must have exactly one path segment and a scheme from the custom_url_schemes
        // array before its host and segment are compared.
        if (pathSegments != null && pathSegments.size == 1
            && context.resources.getStringArray(R.array.custom_url_schemes).contains(uri.scheme)
        ) {
            return uri.host == context.getString(R.string.url_host_v2)
                && pathSegments.getOrNull(0) == context.getString(R.string.url_path_badge)
        }
        return false
    }

    override fun createAction(uri: Uri): CustomUrlAction? = BadgeDetailAction(
        context = context,
        badgeType = uri.getQueryParameter(context.getString(R.string.url_query_param_type)).orEmpty()
    )
}
