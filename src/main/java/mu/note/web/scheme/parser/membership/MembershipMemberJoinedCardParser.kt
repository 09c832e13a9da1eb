/*
 * Turns a custom-scheme link with exactly five path segments into an action that opens a member
 * card page, where the fourth segment is a free creator URL name. matches checks the scheme, the
 * host and the four fixed segments against app resources. createAction then formats the free
 * segment into a page address with a base URL. createAction indexes segment 3 directly, so it
 * relies on matches having accepted the link first.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import java.util.Locale
import mu.note.R
import mu.note.model.url.WebConstants
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.membership.MembershipMemberCardOpenAction
import mu.note.web.scheme.parser.CustomUrlParser

internal class MembershipMemberJoinedCardParser(private val context: Context) : CustomUrlParser {
    override fun createAction(uri: Uri): CustomUrlAction? {
        // Path segment 3 holds the creator's URL name
        val creatorUrlName = uri.pathSegments[3] ?: return null
        // Locale.ENGLISH keeps the formatted address the same whatever the device locale is. The
        // base URL and the creator name fill the format's arguments in that order.
        val memberCardUrl = String.format(
            Locale.ENGLISH,
            WebConstants.NoteWebUrlFormat.MEMBERSHIP_JOINED_CARD.format,
            "https://web.example",
            creatorUrlName
        )
        return MembershipMemberCardOpenAction(context, memberCardUrl)
    }

    /**
     * Accepts the link when any scheme in the configured array equals its scheme and every fixed
     * segment matches. Segment 3 is never compared, so any creator name passes. A null segment
     * list yields false through the elvis.
     */
    override fun matches(uri: Uri) = uri.pathSegments?.run {
        size == 5 &&
            context.resources.getStringArray(R.array.custom_url_schemes).any { scheme ->
                uri.scheme == scheme && uri.host == context.getString(R.string.url_host_v2) &&
                    getOrNull(0) == context.getString(R.string.url_path_settings) &&
                    getOrNull(1) == context.getString(R.string.url_path_membership) &&
                    getOrNull(2) == context.getString(R.string.url_path_joined) &&
                    getOrNull(4) == context.getString(R.string.url_path_members_card)
            }
    } ?: false
}
