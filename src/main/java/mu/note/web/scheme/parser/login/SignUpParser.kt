/*
 * Matches any Uri whose host is url_host_signup, whatever its scheme or path. It answers with an
 * OpenSignUpAction carrying the context and the fixed sourceType; the Uri itself is never read
 * when building the action.
 */
package mu.note.web.scheme.parser.login

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.login.OpenSignUpAction
import mu.note.web.scheme.parser.CustomUrlParser

/**
 * サインアップページ用Parser
 */
class SignUpParser(
    private val context: Context,
): CustomUrlParser {
    private val sourceType = 1

    override fun matches(uri: Uri): Boolean {
        return uri.host == context.getString(R.string.url_host_signup)
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        return OpenSignUpAction(
            context,
            sourceType,
        )
    }
}
