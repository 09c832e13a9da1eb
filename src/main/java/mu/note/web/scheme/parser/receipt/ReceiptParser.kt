/*
 * Recognises custom-scheme v2 receipt URIs of two path segments and builds a ReceiptAction that
 * takes the second segment as the original transaction id.
 */
package mu.note.web.scheme.parser.receipt

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.receipt.ReceiptAction
import mu.note.web.scheme.parser.CustomUrlParser

class ReceiptParser(
    private val context: Context,
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        val path = uri.pathSegments ?: return false
        // Only the first segment is compared with a resource string, and the second stays free to
        // carry the transaction id.
        if (path.size != 2) return false

        return context.resources.getStringArray(R.array.custom_url_schemes).any { it == uri.scheme }
                && uri.host == context.getString(R.string.url_host_v2)
                && uri.pathSegments?.getOrNull(0) == context.getString(R.string.url_path_receipt)
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        // Gives null for a null, empty or over-long path. For a two-segment path, segment 1
        // becomes the id.
        return when {
            (uri.pathSegments.isNullOrEmpty() || uri.pathSegments.size > 2) -> null
            else -> ReceiptAction(
                context = context,
                originalTransactionId = uri.pathSegments[1] ?: return null
            )
        }
    }
}
