/*
 * Recognises the note's comment-list URL on the v3 host and makes the action that opens the
 * comment list for the note key taken from the path.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.noteDetail.OpenCommentListOfNoteAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

// Path: note / {noteKey} / comment list
internal class CommentListOfNoteParser(private val context: Context) : CustomUrlParser {
    /**
     * Segment 1 is the note key. For segments note, k1, comment list, the result is the action for
     * k1. Null is returned only if that segment is missing.
     */
    override fun createAction(uri: Uri) = uri.pathSegments?.getOrNull(1)?.let { OpenCommentListOfNoteAction(noteKey = it) }

    /**
     * At most three segments are allowed, and segments 0 and 2 must equal the note and
     * comment-list strings. Segment 1 is accepted whatever it is. A fourth segment fails the size
     * check.
     */
    override fun matches(uri: Uri) = uri.host == context.getString(R.string.url_host_v3) &&
        uri.pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_note),
            2 to context.getString(R.string.url_path_comment_list),
        )
}
