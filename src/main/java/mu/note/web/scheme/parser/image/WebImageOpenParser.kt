/*
 * Recognizes the single-segment show-image link on the v2 host under a listed custom scheme and
 * builds a WebImageOpenAction from its query string.
 */
package mu.note.web.scheme.parser.image

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.image.WebImageOpenAction
import mu.note.web.scheme.parser.CustomUrlParser

class WebImageOpenParser(val context: Context) : CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        // Matching requires a listed scheme and exactly one path segment before the host and
        // segment are compared.
        if (pathSegments != null && pathSegments.size == 1
            && context.resources.getStringArray(R.array.custom_url_schemes).contains(uri.scheme)
        ) {
            return uri.host == context.getString(R.string.url_host_v2)
                && pathSegments.getOrNull(0) == context.getString(R.string.url_path_show_image)
        }
        return false
    }

    override fun createAction(uri: Uri): CustomUrlAction? = WebImageOpenAction(
        url = uri.getQueryParameter(context.getString(R.string.url_query_param_image_url)),
        boardId = uri.getQueryParameter(context.getString(R.string.url_query_param_board_key)),
        postId = uri.getQueryParameter(context.getString(R.string.url_query_param_post_key))
    )
}
