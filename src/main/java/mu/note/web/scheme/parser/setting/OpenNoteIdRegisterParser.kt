/*
 * Maps v2-host URLs whose single path segment is the register-urlname path to an action that opens
 * note-ID registration. The host is checked before the path, and createAction reads nothing from
 * the URI.
 */
package mu.note.web.scheme.parser.setting

import android.content.Context
import android.net.Uri

import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.setting.OpenNoteIdRegisterAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class OpenNoteIdRegisterParser(
    private val context: Context
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        if (uri.host != context.getString(R.string.url_host_v2)) {
            return false
        }

        val pathSegments = uri.pathSegments
        return pathSegments.matchPathSegments(
            1,
            0 to context.getString(R.string.url_path_register_urlname)
        )
    }

    override fun createAction(uri: Uri): CustomUrlAction {
        // The action always gets the fixed value 1, whatever the URI contains.
        return OpenNoteIdRegisterAction(context, 1)
    }
}
