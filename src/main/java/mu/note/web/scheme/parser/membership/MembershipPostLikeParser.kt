/*
 * Handles three-segment board post links that end in the liked segment and builds an action
 * carrying the middle segment as the post key. No state is shared: createAction rereads segment 1
 * from the link passed to it.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.membership.MembershipPostLikeAction
import mu.note.web.scheme.parser.CustomUrlParser

internal class MembershipPostLikeParser(private val context: Context) : CustomUrlParser {
    /**
     * Yields null when there is no segment list or no second segment.
     */
    override fun createAction(uri: Uri) = uri.pathSegments?.getOrNull(1)?.run {
        MembershipPostLikeAction(context = context, postKey = this)
    }

    /**
     * Only segments 0 and 2 are compared, so segment 1 may hold any key. A null list gives false.
     */
    override fun matches(uri: Uri) = uri.pathSegments?.run {
        context.resources.getStringArray(R.array.custom_url_schemes).any { scheme ->
            uri.scheme == scheme && uri.host == context.getString(R.string.url_host_v2) &&
                size == 3 &&
                getOrNull(0) == context.getString(R.string.url_path_board_post) &&
                getOrNull(2) == context.getString(R.string.url_path_liked)
        }
    } ?: false
}
