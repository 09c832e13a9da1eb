/*
 * Maps links on the v3 host shaped as note, key and the purchase-with-point segment to an action
 * that purchases the note in segment 1. matches checks the host and delegates the segment pattern
 * to matchPathSegments. createAction rechecks the count and extracts the key.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.noteDetail.PurchaseNoteAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

// Path: note / {noteKey} / purchase with point
internal class NotePurchaseParser(private val context: Context) : CustomUrlParser {
    /**
     * Returns null for an empty list or for more than three segments.
     */
    override fun createAction(uri: Uri) = uri.pathSegments?.let {
        if (it.isEmpty() || it.size > 3) null else {
            // A lone segment makes it[1] throw. The catch maps that to null and the function
            // returns null, so [note] gives no action.
            val noteKey = try { it[1] } catch (exception: Exception) { null } ?: return null
            PurchaseNoteAction(noteKey = noteKey)
        }
    }

    override fun matches(uri: Uri) = uri.host == context.getString(R.string.url_host_v3) &&
        uri.pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_note),
            2 to context.getString(R.string.url_path_purchase_with_point),
        )
}
