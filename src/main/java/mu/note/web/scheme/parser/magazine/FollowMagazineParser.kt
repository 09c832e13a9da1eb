/*
 * Recognises follow links for a magazine and returns either the follow action or a login prompt.
 * matches needs host url_host_v2, the magazine path at index 0 and the follow path at index 2.
 * createAction takes segment 1 as the magazine key. Unlike the add-to-magazine parser, only login
 * state is checked here, not a missing URL name.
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
import mu.note.web.scheme.action.magazine.FollowMagazineAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

/**
 * マガジンフォローParser
 */
class FollowMagazineParser(
    private val context: Context,
    private val screenName: String,
): CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return (
                uri.host == context.getString(R.string.url_host_v2) &&
                matchPathSegments(
                    pathSegments = pathSegments,
                    maxIndex = 3,
                    pathsWithIndex = arrayOf(
                        0 to context.getString(R.string.url_path_magazine),
                        2 to context.getString(R.string.url_path_follow)
                    )
                )
        )
    }

    /**
     * Null is returned for an empty list or more than three segments. When the user is logged in,
     * the apply block falls through, and the FollowMagazineAction built above is what let yields.
     */
    override fun createAction(uri: Uri): CustomUrlAction? {
        return uri.pathSegments
            ?.takeIf { it.isNotEmpty() && it.size <= 3 }
            ?.let { pathSegments ->
                FollowMagazineAction(
                    context = context,
                    magazineKey = pathSegments[1],
                    screenName = screenName,
                )
                    .apply {
                        // This return exits createAction and drops the follow action. The login
                        // origin is typed MAGAZINE and keyed by segment 1, so after login it
                        // points back to the same magazine.
                        if (!AccountService.isLoggedIn()) {
                            return LoginOrSignupAction(
                                context,
                                RegisterFrom().apply {
                                    type = RegisterFromType.MAGAZINE
                                    key = pathSegments[1]
                                }
                            )
                        }
                    }
            }
    }
}
