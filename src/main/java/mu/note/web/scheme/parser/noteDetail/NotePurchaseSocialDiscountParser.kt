/*
 * Recognises URIs on the v3 host whose path carries the note and social-discount purchase
 * segments, and turns each into a PurchaseNoteSocialDiscountAction keyed by the note.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.noteDetail.PurchaseNoteSocialDiscountAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class NotePurchaseSocialDiscountParser(
    private val context: Context,
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        // Passes 3 and the expected values for segments 0 and 2 to matchPathSegments, leaving
        // segment 1 free because createAction reads the note key from it.
        return (uri.host == context.getString(R.string.url_host_v3)
                && uri.pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_note),
            2 to context.getString(R.string.url_path_purchase_with_sns_discount)
        ))
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        // Gives null for a null, empty or longer-than-3 path, and also when segment 1 is absent.
        return when {
            (uri.pathSegments.isNullOrEmpty() || uri.pathSegments.size > 3) -> null
            else -> PurchaseNoteSocialDiscountAction(
                noteKey = uri.pathSegments.getOrNull(1) ?: return null
            )
        }
    }
}
