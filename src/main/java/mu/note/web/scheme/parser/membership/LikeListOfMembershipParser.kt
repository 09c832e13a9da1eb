/*
 * Maps a v3-host link of the form board-post segment, post ID, like-list segment to an action that
 * opens that post's like list. matches and createAction each read the URI on their own, so the
 * parser keeps no state between calls.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.membership.OpenLikeListOfCircleAction
import mu.note.web.scheme.parser.CustomUrlParser

class LikeListOfMembershipParser(
        internal val context: Context
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments ?: return false

        val schemes = context.resources.getStringArray(R.array.custom_url_schemes)
        // No length check is made, so a path with segments after the like-list segment still
        // matches; getOrNull turns a too-short path into a false comparison.
        return (uri.scheme in schemes)
                && (uri.host == context.getString(R.string.url_host_v3))
                && (pathSegments.getOrNull(0) == context.getString(R.string.url_path_board_post))
                && (pathSegments.getOrNull(2) == context.getString(R.string.url_path_like_list))
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val postId = uri.pathSegments?.getOrNull(1)
        if (postId != null) {
            return OpenLikeListOfCircleAction(context, postId)
        } else {
            return null
        }
    }
}
