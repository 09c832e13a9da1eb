/*
 * Opens a user profile for any URL whose host is the user host, whatever its path. matches looks
 * only at the host. createAction takes the first path segment and an optional nickname query
 * parameter, and combines them with the constructor's userId and nickName.
 */
package mu.note.web.scheme.parser.user

import android.content.Context
import android.net.Uri

import com.annimon.stream.Objects

import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.user.OpenUserAction
import mu.note.web.scheme.parser.CustomUrlParser

class UserParser(
    private val context: Context,
    private val userId: String?,
    private val nickName: String
) : CustomUrlParser {

    private val pathIndex = 1

    /**
     * Objects.equals accepts a null host, so a URI without a host yields false instead of
     * throwing.
     */
    override fun matches(uri: Uri): Boolean =
        Objects.equals(uri.host, context.getString(R.string.url_host_user))

    override fun createAction(uri: Uri): CustomUrlAction? {
        val pathSegments = uri.pathSegments
        if (pathSegments.isNullOrEmpty()) {
            return null
        }

        val secondPathSegment = pathSegments[0]
        // Two nicknames reach the action: this one from the query, which is null if absent, and
        // nickName from the constructor.
        val nickname = uri.getQueryParameter("nickname")
        return OpenUserAction(
            context,
            secondPathSegment,
            nickname,
            userId,
            nickName,
            pathIndex
        )
    }
}
