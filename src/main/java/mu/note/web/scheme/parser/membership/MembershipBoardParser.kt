/*
 * Matches the four-segment custom-scheme v2 path user, ID, membership, boards and remembers the
 * second segment as boardId. createAction ignores its URI and returns null until a match has
 * stored an ID.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.membership.MembershipBoardAction
import mu.note.web.scheme.parser.CustomUrlParser

class MembershipBoardParser(private val context: Context) : CustomUrlParser {
    private var boardId: String? = null

    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments ?: return false

        // any succeeds as soon as one configured scheme fits together with the host and segment
        // checks.
        return context.resources.getStringArray(R.array.custom_url_schemes).any { scheme ->
            uri.scheme == scheme
                    && uri.host == context.getString(R.string.url_host_v2)
                    && pathSegments.size == pathSize
                    && pathSegments.getOrNull(0) == context.getString(R.string.url_path_user)
                    && pathSegments.getOrNull(2) == context.getString(R.string.url_path_membership)
                    && pathSegments.getOrNull(3) == context.getString(R.string.url_path_boards)
        }.also { result ->
            if (result) {
                // A failed match leaves the previous boardId in place, because the field is
                // written only when the result is true.
                this.boardId = pathSegments.getOrNull(1)
            }
        }
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        return boardId?.let {
            MembershipBoardAction(context, it)
        }
    }

    companion object {
        private const val pathSize = 4
    }
}
