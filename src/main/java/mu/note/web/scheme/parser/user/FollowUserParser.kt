/*
 * Handles v3-host URLs shaped user/<id>/follow and chooses between following that user and sending
 * a guest to login or signup. matches checks the host and the literal first and third segments.
 * createAction reads the user id from the middle segment and the via query parameter. It passes
 * them, with the constructor's screen name and a repository and tracker built from the context, to
 * the follow action. Login state is read from AccountService when createAction runs, so the result
 * depends on when it is called.
 */
package mu.note.web.scheme.parser.user

import android.content.Context
import android.net.Uri

import mu.note.R
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.repository.UsersRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.LinkValidator
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.login.LoginOrSignupAction
import mu.note.web.scheme.action.user.FollowUserAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class FollowUserParser(
    private val context: Context,
    private val link: String?,
    private val screenName: String
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        if (uri.host != context.getString(R.string.url_host_v3)) {
            return false
        }

        val pathSegments = uri.pathSegments
        return pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_user),
            2 to context.getString(R.string.url_path_follow)
        )
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val pathSegments = uri.pathSegments
        if (pathSegments.isNullOrEmpty() || pathSegments.size > 3) {
            return null
        }

        val userId = pathSegments[1] ?: return null
        val via = uri.getQueryParameter(context.getString(R.string.url_query_param_via))
        val repository = UsersRepositoryImpl(context)
        val tracker = EventTracker(context)
        val customUrlAction: CustomUrlAction =
            FollowUserAction(userId, screenName, via, repository, tracker)

        // Guests are sent to login/signup first, remembering the note they came from
        return if (AccountService.isLoggedIn()) {
            customUrlAction
        } else {
            // The note id comes from the link this parser was built with, not from the URI being
            // parsed.
            val noteId = LinkValidator.extractNoteId(link)
            // When no note id can be extracted, the login action gets a null origin instead of an
            // ARTICLE entry.
            val registerFrom = if (noteId.isNullOrEmpty()) {
                null
            } else {
                RegisterFrom().apply {
                    this.type = RegisterFromType.ARTICLE
                    this.key = noteId
                }
            }
            LoginOrSignupAction(context, registerFrom)
        }
    }
}
