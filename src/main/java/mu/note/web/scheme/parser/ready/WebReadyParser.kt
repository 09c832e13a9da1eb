/*
 * Turns custom-scheme v2 URIs whose path is the web-view segment followed by the ready segment
 * into a WebReadyAction. The action carries the WebReadyScreen named by the screen query
 * parameter.
 */
package mu.note.web.scheme.parser.ready

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.web.WebReadyScreen
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.ready.WebReadyAction
import mu.note.web.scheme.parser.CustomUrlParser

class WebReadyParser(
    private val context: Context,
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        val path = uri.pathSegments ?: return false
        // Exactly two segments are required, and both are compared in order against resource
        // strings.
        if (path.size != 2) return false

        return context.resources.getStringArray(R.array.custom_url_schemes).any { it == uri.scheme }
                && uri.host == context.getString(R.string.url_host_v2)
                && path.getOrNull(0) == context.getString(R.string.url_path_web_view)
                && path.getOrNull(1) == context.getString(R.string.url_path_ready)
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        // Returns null when the screen parameter is missing or when WebReadyScreen.find returns
        // null for its value.
        val screen = WebReadyScreen.find(
            uri.getQueryParameter(context.getString(R.string.url_query_param_screen))
                ?: return null
        ) ?: return null
        return WebReadyAction(screen)
    }
}
