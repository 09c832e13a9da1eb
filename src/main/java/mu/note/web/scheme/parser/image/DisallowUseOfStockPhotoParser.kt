/*
 * Recognizes the single-segment disallow-stock-photo link on the v2 host under a listed custom
 * scheme and answers it with a DisallowUseOfStockPhotoAction.
 */
package mu.note.web.scheme.parser.image

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.image.DisallowUseOfStockPhotoAction
import mu.note.web.scheme.parser.CustomUrlParser

class DisallowUseOfStockPhotoParser(val context: Context) : CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        // The scheme and segment count are checked first, and any other scheme or path length
        // returns false before the host is read.
        if (pathSegments != null && pathSegments.size == 1
            && context.resources.getStringArray(R.array.custom_url_schemes).contains(uri.scheme)
        ) {
            return uri.host == context.getString(R.string.url_host_v2)
                && pathSegments.getOrNull(0) == context.getString(R.string.url_path_disallow_use_of_stock_photo)
        }
        return false
    }

    /**
     * The action takes no data from the URI.
     */
    override fun createAction(uri: Uri): CustomUrlAction? = DisallowUseOfStockPhotoAction()
}
