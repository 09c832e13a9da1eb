/*
 * Turns links on the v2 host shaped as note, key and the ready segment into an action carrying the
 * note key. No query parameters are read.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.noteDetail.NoteDetailReadyAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

// Path: note / {noteKey} / ready
internal class NoteDetailReadyParser(private val context: Context) : CustomUrlParser {
    /**
     * An empty list or more than three segments yields null. Otherwise segment 1 becomes the key.
     */
    override fun createAction(uri: Uri) = uri.pathSegments?.let {
        if (it.isEmpty() || it.size > 3) null else {
            val noteKey = it[1]
            NoteDetailReadyAction(noteKey = noteKey)
        }
    }

    override fun matches(uri: Uri) = uri.host == context.getString(R.string.url_host_v2) &&
        uri.pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_note),
            2 to context.getString(R.string.url_path_ready),
        )
}
