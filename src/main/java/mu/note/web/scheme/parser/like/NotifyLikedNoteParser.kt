/*
 * Recognises links that report a like on a note and turns them into a NotifyLikedNoteAction.
 * matches checks the host against url_host_v2. It then hands the path segments to
 * matchPathSegments, with the note path expected at index 0 and the liked path at index 2.
 * createAction reads the note id from the segment that sits between those two fixed segments.
 */
package mu.note.web.scheme.parser.like

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.like.NotifyLikedNoteAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

/**
 * 記事へのいいね通知URL用Parser
 */
class NotifyLikedNoteParser(
    private val context: Context,
    private val screenName: String,
): CustomUrlParser {
    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return (
                uri.host == context.getString(R.string.url_host_v2) &&
                matchPathSegments(
                    pathSegments = pathSegments,
                    maxIndex = 3,
                    pathsWithIndex = arrayOf(
                        0 to context.getString(R.string.url_path_note),
                        2 to context.getString(R.string.url_path_liked)
                    )
                )
        )
    }

    /**
     * An empty segment list or one longer than three gives null. Otherwise segment 1 becomes
     * noteId: for three segments whose middle one is n1, noteId is n1.
     */
    override fun createAction(uri: Uri): CustomUrlAction? {
        return uri.pathSegments
            ?.takeIf { it.isNotEmpty() && it.size <= 3 }
            ?.let { pathSegments ->
                val noteId = pathSegments[1]
                // A fresh tracker and repository are built on every call, both from the parser's
                // context, and handed to the action.
                val tracker = EventTracker(context)
                val repository = NotesRepositoryImpl(context)
                NotifyLikedNoteAction(
                    noteId = noteId,
                    screenName = screenName,
                    tracker = tracker,
                    notesRepository = repository
                )
            }
    }
}
