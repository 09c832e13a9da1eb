/*
 * Matches the four-segment custom-scheme v2 path user, creator key, membership, join and turns it
 * into a join action for that creator. No state is kept: createAction reads the key from its own
 * URI, so it does not depend on matches having run on this instance.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.membership.MembershipJoinAction
import mu.note.web.scheme.parser.CustomUrlParser

class MembershipJoinParser(
        private val context: Context
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments ?: return false

        if (pathSegments.size != 4) {
            return false
        }

        val schemes = context.resources.getStringArray(R.array.custom_url_schemes)
        return (uri.scheme in schemes)
                && (uri.host == context.getString(R.string.url_host_v2))
                && (pathSegments.getOrNull(0) == context.getString(R.string.url_path_user))
                && (pathSegments.getOrNull(2) == context.getString(R.string.url_path_membership))
                && (pathSegments.getOrNull(3) == context.getString(R.string.url_path_join))
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        // Returns null when the URI has no second segment, for example when it is passed in
        // without a prior match.
        val creatorKey = uri.pathSegments?.getOrNull(1)
        if (creatorKey != null) {
            return MembershipJoinAction(context, creatorKey)
        } else {
            return null
        }
    }

}
