/*
 * Recognises four-segment user membership notes links and opens the notes list for the user
 * segment. As with the member list parser, matches stores segment 1 in userId and createAction
 * reads it back, so the two must be called in that order on the same link. createAction also reads
 * the hashtag query parameter from the link it is given.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.membership.MembershipNoteListAction
import mu.note.web.scheme.parser.CustomUrlParser

internal class MembershipNoteListParser(private val context: Context) : CustomUrlParser {
    /**
     * Set only by a successful matches call and kept across failed ones.
     */
    private var userId: String? = null

    /**
     * The stored segment is passed as url. hashtag is null when the link lacks the configured
     * query name.
     */
    override fun createAction(uri: Uri) =
        userId?.run {
            MembershipNoteListAction(
                context = context,
                url = this,
                hashtag = uri.getQueryParameter(context.getString(R.string.url_query_param_hashtag))
            )
        }

    /**
     * For segments [U, id42, M, N], where U, M and N equal the path resources, the match is true
     * and userId becomes id42. Segment 1 itself is never compared.
     */
    override fun matches(uri: Uri) = uri.pathSegments?.run {
        context.resources.getStringArray(R.array.custom_url_schemes).any { scheme ->
            uri.scheme == scheme && uri.host == context.getString(R.string.url_host_v2) &&
                size == 4 &&
                getOrNull(0) == context.getString(R.string.url_path_user) &&
                getOrNull(2) == context.getString(R.string.url_path_membership) &&
                getOrNull(3) == context.getString(R.string.url_path_notes)
        }
    }?.also { if (it) userId = uri.pathSegments?.getOrNull(1) } ?: false
}
