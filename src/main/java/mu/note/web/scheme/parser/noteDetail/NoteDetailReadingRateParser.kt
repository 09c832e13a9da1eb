/*
 * Reports reading progress: links on the v2 host shaped as note, key and the reading-rate segment
 * become an action carrying the note key and the rate query value. matches checks the host and the
 * segments through matchPathSegments. createAction reads the key and the query parameter from the
 * same link.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.noteDetail.NoteDetailReadingRateAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

// Path: note / {noteKey} / track reading rate, with the rate as a query parameter
internal class NoteDetailReadingRateParser(private val context: Context) : CustomUrlParser {
    /**
     * Returns null for an empty list or for more than three segments.
     */
    override fun createAction(uri: Uri) = uri.pathSegments?.let {
        if (it.isEmpty() || it.size > 3) null else {
            val noteKey = it[1]
            // A missing rate parameter returns null, so note/k1/rate-segment with no query gives
            // no action even after a match. The value is passed on as a string, unparsed.
            val rate =
                uri.getQueryParameter(context.getString(R.string.url_query_param_rate)) ?: return null
            NoteDetailReadingRateAction(noteKey = noteKey, rate = rate)
        }
    }

    override fun matches(uri: Uri) = uri.host == context.getString(R.string.url_host_v2) &&
        uri.pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_note),
            2 to context.getString(R.string.url_path_track_reading_rate),
        )
}
