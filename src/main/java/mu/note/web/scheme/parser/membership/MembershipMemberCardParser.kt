/*
 * Recognizes the fixed three-segment v2 path settings, membership, members card on any configured
 * custom scheme and opens the members-card web page. Nothing is taken from the link, so
 * createAction ignores its URI and needs no prior match.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.membership.MembershipMemberCardOpenAction
import mu.note.web.scheme.parser.CustomUrlParser

class MembershipMemberCardParser(private val context: Context) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments ?: return false

        // The length test runs before any resource lookups; paths with extra or missing segments
        // fail here.
        if (pathSegments.size != pathSize) {
            return false
        }

        return context.resources.getStringArray(R.array.custom_url_schemes).any { scheme ->
            scheme == uri.scheme
                    && uri.host == context.getString(R.string.url_host_v2)
                    && pathSegments.getOrNull(0) == context.getString(R.string.url_path_settings)
                    && pathSegments.getOrNull(1) == context.getString(R.string.url_path_membership)
                    && pathSegments.getOrNull(2) == context.getString(R.string.url_path_members_card)
        }
    }

    override fun createAction(uri: Uri): CustomUrlAction {
        return MembershipMemberCardOpenAction(
                context = context,
                url = NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.MEMBERS_CARD)
        )
    }

    companion object {
        private const val pathSize = 3
    }
}
