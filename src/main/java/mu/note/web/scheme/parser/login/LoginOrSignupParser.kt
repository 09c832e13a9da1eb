/*
 * Matches the single-segment login-or-signup link and builds a LoginOrSignupAction that may record
 * the note the user came from. matches looks only at the Uri. createAction ignores the Uri and
 * derives its RegisterFrom from the screenName given at construction.
 */
package mu.note.web.scheme.parser.login

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.util.LinkValidator
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.login.LoginOrSignupAction
import mu.note.web.scheme.parser.CustomUrlParser

/**
 * ログインまたは新規登録ページ用Parser
 */
class LoginOrSignupParser(
    private val context: Context,
    private val screenName: String?,
): CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        // Any path length other than one fails at once. A null segment list makes let yield null,
        // which the trailing == true turns into false.
        return uri.pathSegments?.let { pathSegments: List<String> ->
            if (pathSegments.size != 1) return@let false

            // The scheme must equal one of the entries in custom_url_schemes before the host and
            // the segment are compared at all.
            if (context.resources.getStringArray(R.array.custom_url_schemes).firstOrNull { uri.scheme == it } != null) {
                uri.host == context.getString(R.string.url_host_v2) &&
                        pathSegments.getOrNull(0) == context.getString(R.string.url_path_login_or_signup)
            } else {
                false
            }
        } == true
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val noteId = LinkValidator.extractNoteId(screenName)
        // A null or empty note id leaves from null, so the action gets no origin. Otherwise the
        // origin is tagged as an article keyed by that id.
        val from = if (noteId.isNullOrEmpty()) {
            null
        } else {
            RegisterFrom().apply {
                type = RegisterFromType.ARTICLE
                key = noteId
            }
        }
        return LoginOrSignupAction(
            context,
            from,
        )
    }
}
