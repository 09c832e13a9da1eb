/*
 * Matches any Uri whose host is url_host_magazine and opens the magazine named by its first path
 * segment. The referrer given at construction is passed on as origin, along with screenName and
 * the fixed sourceType.
 */
package mu.note.web.scheme.parser.magazine

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.magazine.OpenMagazineAction
import mu.note.web.scheme.parser.CustomUrlParser

/**
 * マガジン用Parser
 */
class MagazineParser(
    private val context: Context,
    private val referrer: String?,
    private val screenName: String,
): CustomUrlParser {
    private val sourceType = 1

    override fun matches(uri: Uri): Boolean {
        return uri.host == context.getString(R.string.url_host_magazine)
    }

    /**
     * Only segment 0 is read, so any further segments are ignored. A Uri with no path segments
     * gives null.
     */
    override fun createAction(uri: Uri): CustomUrlAction? {
        return uri.pathSegments
            ?.takeIf { it.isNotEmpty() }
            ?.let { pathSegments ->
                OpenMagazineAction(
                    context = context,
                    magazineKey = pathSegments[0],
                    origin = referrer,
                    screenName = screenName,
                    launchMode = sourceType
                )
            }
    }
}
