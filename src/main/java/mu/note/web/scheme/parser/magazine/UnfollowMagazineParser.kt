/*
 * Converts a v2-host link whose first and third path segments are the magazine and unfollow words
 * into an action, and reads the magazine key from the second segment. Login state is checked when
 * createAction runs. A signed-out user therefore gets a login-or-signup action that carries the
 * magazine key instead of the unfollow action.
 */
package mu.note.web.scheme.parser.magazine

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.service.AccountService
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.login.LoginOrSignupAction
import mu.note.web.scheme.action.magazine.UnfollowMagazineAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class UnfollowMagazineParser(
        internal val context: Context,
        private val screenName: String
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        // Only the host and the path segments are compared here; the scheme is not checked.
        val hostMatches = uri.host == context.getString(R.string.url_host_v2)
        return if (hostMatches) {
            uri.pathSegments.matchPathSegments(3,
                    0 to context.getString(R.string.url_path_magazine),
                    2 to context.getString(R.string.url_path_unfollow)
            )
        } else {
            false
        }
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val pathSegments = uri.pathSegments
        // A null or empty list, or one longer than three segments, yields no action.
        if (pathSegments.isNullOrEmpty() || 3 < pathSegments.size) {
            return null
        }
        val magazineKey = pathSegments[1]
        val action = UnfollowMagazineAction(context, magazineKey, screenName)
        return if (AccountService.isLoggedIn()) {
            action
        } else {
            // The registration source records MAGAZINE and the magazine key for the
            // login-or-signup action.
            val registerFrom = RegisterFrom().apply {
                type = RegisterFromType.MAGAZINE
                key = magazineKey
            }
            LoginOrSignupAction(context, registerFrom)
        }
    }
}
