/*
 * Accepts custom-scheme v2 URIs with the single show-purchase-note segment. Their url name,
 * content key and purchase kind query values are packed into a PurchaseContentOpenResponse. That
 * response and the context are handed to OpenPurchaseNoteAction.
 */
package mu.note.web.scheme.parser.purchase

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.purchase.PurchaseContentOpenResponse
import mu.note.model.purchase.PurchaseKind
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.purchase.OpenPurchaseNoteAction
import mu.note.web.scheme.parser.CustomUrlParser

class OpenPurchaseNoteParser(
    private val context: Context,
) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        val path = uri.pathSegments ?: return false
        // A path of any length other than one segment is rejected before the scheme and host are
        // checked.
        if (path.size != 1) return false

        return context.resources.getStringArray(R.array.custom_url_schemes).any { it == uri.scheme }
                && uri.host == context.getString(R.string.url_host_v2)
                && path.getOrNull(0) == context.getString(R.string.url_path_show_purchase_note)
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        // Each parameter uses an elvis return, so the first missing value stops construction and
        // yields null. PurchaseKind.find is given an empty string when the kind parameter is
        // absent, and its null result also aborts.
        return OpenPurchaseNoteAction(
            context,
            PurchaseContentOpenResponse(
                urlName = uri.getQueryParameter(context.getString(R.string.url_query_param_url_name))
                    ?: return null,
                purchaseContentKey = uri.getQueryParameter(context.getString(R.string.url_query_param_purchase_content_key))
                    ?: return null,
                purchaseKind = PurchaseKind.find(
                    uri.getQueryParameter(context.getString(R.string.url_query_param_purchase_kind_key))
                        .orEmpty()
                ) ?: return null
            )
        )
    }
}
