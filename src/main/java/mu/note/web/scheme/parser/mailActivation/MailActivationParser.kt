/*
 * Recognizes the single-segment v2 link for pending mail activation and maps it to a
 * MailActivationAction that takes no arguments; createAction does not read the URI again.
 */
package mu.note.web.scheme.parser.mailActivation

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.mailActivation.MailActivationAction
import mu.note.web.scheme.parser.CustomUrlParser

class MailActivationParser(internal val context: Context) : CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments ?: return false

        // Checking the segment count first skips the resource lookups for any path that is not
        // exactly one segment long.
        if (pathSegments.size != 1) {
            return false
        }

        val schemes = context.resources.getStringArray(R.array.custom_url_schemes)
        return (uri.scheme in schemes)
                && (uri.host == context.getString(R.string.url_host_v2))
                && (pathSegments.getOrNull(0) == context.getString(R.string.url_path_needs_mail_activation))
    }

    override fun createAction(uri: Uri): CustomUrlAction {
        return MailActivationAction()
    }

}
