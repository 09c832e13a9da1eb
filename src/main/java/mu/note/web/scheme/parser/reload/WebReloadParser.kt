/*
 * Recognises a one-segment URL on one of the app's custom schemes that asks for a web reload, and
 * turns it into a reload action. matches checks the segment count, then the scheme, then the host
 * and path. createAction ignores the URI and returns a new action, so callers should call matches
 * first.
 */
package mu.note.web.scheme.parser.reload

import android.content.Context
import android.net.Uri

import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.reload.WebReloadAction
import mu.note.web.scheme.parser.CustomUrlParser

class WebReloadParser(private val context: Context) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments ?: return false
        if (pathSegments.size != 1) {
            return false
        }

        // Only URLs with one of the app's own schemes can trigger a reload
        for (value in context.resources.getStringArray(R.array.custom_url_schemes)) {
            if (value == uri.scheme) {
                // The first listed scheme equal to the URI's scheme decides the result, and it
                // matches only if both host and path agree. If no scheme is equal, the loop ends
                // and the URL is rejected.
                return uri.host == context.getString(R.string.url_host_v2)
                    && (pathSegments.getOrNull(0) == context.getString(R.string.url_path_reload_web))
            }
        }
        return false
    }

    override fun createAction(uri: Uri): CustomUrlAction {
        return WebReloadAction()
    }
}
