/*
 * Maps editor-list links to OpenMagazineEditorListAction without any account checks. matches needs
 * host url_host_v2, url_path_note at index 0 and url_path_editor_list at index 2. createAction
 * passes segment 1 on as magazineKey, together with the fixed sourceType as launchMode.
 */
package mu.note.web.scheme.parser.magazine

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.magazine.OpenMagazineEditorListAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

/**
 * マガジン編集許可(編集者)リストParser
 */
class MagazineEditorListParser(
    private val context: Context,
): CustomUrlParser {
    private val sourceType = 1

    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return (
                uri.host == context.getString(R.string.url_host_v2) &&
                matchPathSegments(
                    pathSegments = pathSegments,
                    maxIndex = 3,
                    pathsWithIndex = arrayOf(
                        0 to context.getString(R.string.url_path_note),
                        2 to context.getString(R.string.url_path_editor_list)
                    )
                )
        )
    }

    /**
     * Returns null for an empty list or one longer than three segments. Otherwise, for segments A,
     * m1, B, the value m1 becomes magazineKey.
     */
    override fun createAction(uri: Uri): CustomUrlAction? {
        return uri.pathSegments
            ?.takeIf { it.isNotEmpty() && it.size <= 3 }
            ?.let { pathSegments ->
                OpenMagazineEditorListAction(
                    context = context,
                    launchMode = sourceType,
                    magazineKey = pathSegments[1],
                )
            }
    }
}
