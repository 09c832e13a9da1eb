/*
 * Matches any URI whose host is the previous-note host, whatever its scheme or path, and always
 * answers it with a data-free OpenPreviousNoteAction.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.noteDetail.OpenPreviousNoteAction
import mu.note.web.scheme.parser.CustomUrlParser

class PreviousNoteParser(private val context: Context) : CustomUrlParser {

    override fun matches(uri: Uri): Boolean {
        return uri.host == context.getString(R.string.url_host_prev)
    }

    override fun createAction(uri: Uri): CustomUrlAction {
        return OpenPreviousNoteAction()
    }
}
