/*
 * Matches membership board-post links in two layouts: a six-segment https path on the platform
 * host and a seven-segment custom-scheme path that starts with the user segment. It keeps the
 * creator, board and post IDs in fields. createAction ignores its URI and builds the action from
 * those fields, so it must follow a matches call on the same instance; the fields keep their last
 * values, and any that are still null become empty strings.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.membership.MembershipBoardPostAction
import mu.note.web.scheme.parser.CustomUrlParser

class MembershipArticleParser(private val context: Context) : CustomUrlParser {
    private var creatorId: String? = null
    private var boardId: String? = null
    private var postId: String? = null

    override fun matches(uri: Uri): Boolean = when (uri.scheme) {
        "https" -> {
            // Example: the segments c1, membership word, boards word, b1, posts word, p1 match and
            // store c1, b1 and p1. A null segment list makes let yield null, and == true turns
            // that into false.
            uri.host == Uri.parse("https://platform.example").host
                    && uri.pathSegments?.let { memberships ->
                (memberships.size == pathSize
                        && memberships.getOrNull(1) == context.getString(R.string.url_path_membership)
                        && memberships.getOrNull(2) == context.getString(R.string.url_path_boards)
                        && memberships.getOrNull(4) == context.getString(R.string.url_path_posts))
                        .also {
                            // Web URLs store the segments whether or not the layout matched
                            this.creatorId = memberships.getOrNull(0)
                            this.boardId = memberships.getOrNull(3)
                            this.postId = memberships.getOrNull(5)
                        }
            } == true
        }

        else -> uri.pathSegments?.let { pathSegments ->
            context.resources.getStringArray(R.array.custom_url_schemes).any { scheme ->
                uri.scheme == scheme
                        && uri.host == context.getString(R.string.url_host_v2)
                        && pathSegments.size == 7
                        && pathSegments.getOrNull(0) == context.getString(R.string.url_path_user)
                        && pathSegments.getOrNull(2) == context.getString(R.string.url_path_membership)
                        && pathSegments.getOrNull(3) == context.getString(R.string.url_path_boards)
                        && pathSegments.getOrNull(5) == context.getString(R.string.url_path_posts)
            }.also { result ->
                if (result) {
                    // Custom-scheme segments are stored only on a match. Index 0 is the user word,
                    // so each ID sits one place later than in the web layout.
                    this.creatorId = pathSegments[1]
                    this.boardId = pathSegments[4]
                    this.postId = pathSegments[6]
                }
            }
        } == true
    }

    override fun createAction(uri: Uri): CustomUrlAction {
        return MembershipBoardPostAction(
                context,
                creatorId ?: "",
                boardId ?: "",
                postId ?: ""
        )
    }

    companion object {
        /**
         * Used only for the https layout; the custom-scheme layout compares against 7 directly.
         */
        private const val pathSize = 6
    }
}
