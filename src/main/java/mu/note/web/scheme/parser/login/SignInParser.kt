/*
 * Matches links whose host is url_host_signin, with no check on scheme or path, and opens sign-in
 * through OpenSignInAction. Any note id comes from screenName rather than from the Uri.
 */
package mu.note.web.scheme.parser.login

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.util.LinkValidator
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.login.OpenSignInAction
import mu.note.web.scheme.parser.CustomUrlParser

/**
 * サインインページ用Parser
 */
class SignInParser(
    private val context: Context,
    private val screenName: String?,
): CustomUrlParser {
    private val sourceType = 1

    override fun matches(uri: Uri): Boolean {
        return uri.host == context.getString(R.string.url_host_signin)
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val noteId = LinkValidator.extractNoteId(screenName)
        // Same rule as the login-or-signup parser: a null or empty note id means no RegisterFrom.
        // Otherwise the origin is ARTICLE, keyed by the id.
        val from = if (noteId.isNullOrEmpty()) {
            null
        } else {
            RegisterFrom().apply {
                type = RegisterFromType.ARTICLE
                key = noteId
            }
        }
        return OpenSignInAction(
            context,
            from,
            sourceType,
        )
    }
}
