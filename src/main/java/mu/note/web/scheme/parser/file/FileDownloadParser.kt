/*
 * Recognizes attachment download links on the v2 host and turns the last path segment into a
 * FileDownloadAction.
 */
package mu.note.web.scheme.parser.file

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.file.FileDownloadAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

class FileDownloadParser(val context: Context) : CustomUrlParser {

    /**
     * Matches paths of the form attachments/download/{fileId} on the v2 host.
     */
    override fun matches(uri: Uri): Boolean {
        // matchPathSegments receives 3 and pairs that fix the values of segments 0 and 1, with no
        // pair for segment 2, which holds the file id.
        return uri.host == context.getString(R.string.url_host_v2)
                && uri.pathSegments.matchPathSegments(
            3,
            0 to context.getString(R.string.url_path_attachments),
            1 to context.getString(R.string.url_path_download)
        )
    }

    override fun createAction(uri: Uri): CustomUrlAction? {
        val pathSegments = uri.pathSegments
        // A null or empty path, or one with more than three segments, produces no action.
        if (pathSegments.isNullOrEmpty() || pathSegments.size > 3) {
            return null
        }
        return FileDownloadAction(pathSegments[2])
    }
}
