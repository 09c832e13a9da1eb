/*
 * Matches a creator's membership page in two forms: a two-segment https path on the platform host,
 * or a three-segment custom-scheme path user, creator, membership. Either form stores the creator
 * ID for createAction. createAction ignores its URI and returns null unless a match stored an ID,
 * and an ID stored earlier survives later failed matches.
 */
package mu.note.web.scheme.parser.membership

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.membership.MembershipDetailAction
import mu.note.web.scheme.parser.CustomUrlParser

class MembershipDetailParser(private val context: Context) : CustomUrlParser {
    private var creatorId: String? = null

    override fun matches(uri: Uri): Boolean = when (uri.scheme) {
        "https" -> {
            // Web example: the segments c1 and the membership word store c1. Here and evaluates
            // both sides, which does no harm because both sides are plain comparisons.
            uri.host == Uri.parse("https://platform.example").host
                    && uri.pathSegments?.let { pathSegments ->
                (pathSegments.size == 2)
                        .and(pathSegments.getOrNull(1) == context.getString(R.string.url_path_membership))
                        .also { result ->
                            if (result) {
                                creatorId = pathSegments.getOrNull(0)
                            }
                        }
            } == true
        }

        else -> {
            context.resources.getStringArray(R.array.custom_url_schemes).any { scheme ->
                uri.scheme == scheme
                        && uri.host == context.getString(R.string.url_host_v2)
                        && uri.pathSegments?.let { pathSegments ->
                    pathSegments.size == pathSize
                            && pathSegments.getOrNull(0) == context.getString(R.string.url_path_user)
                            && pathSegments.getOrNull(2) == context.getString(R.string.url_path_membership)
                } == true
            }.also { result ->
                if (result) {
                    // The segment list is read again from the URI; it cannot be null here, because
                    // a null list already made the match false.
                    creatorId = uri.pathSegments?.getOrNull(1)
                }
            }
        }
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        return creatorId?.let {
            MembershipDetailAction(context, it)
        }
    }

    companion object {
        private const val pathSize = 3
    }
}
