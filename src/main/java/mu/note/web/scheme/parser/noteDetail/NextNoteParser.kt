/*
 * Builds an action that opens the next note for any link whose host equals the next-note host
 * resource, ignoring path and query.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.noteDetail.OpenNextNoteAction
import mu.note.web.scheme.parser.CustomUrlParser

internal class NextNoteParser(private val context: Context) : CustomUrlParser {
    /**
     * Created unconditionally, since matches looks only at the host.
     */
    override fun createAction(uri: Uri) = OpenNextNoteAction()

    override fun matches(uri: Uri) =
        uri.host == context.getString(R.string.url_host_next)
}
