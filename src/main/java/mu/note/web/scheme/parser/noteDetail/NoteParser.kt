/*
 * Opens the note detail screen for links on the note host, using the first path segment as the
 * note key. createAction collects optional query values, namely a magazine key, an action type and
 * a modal content. It passes them on together with the screen names given at construction and a
 * fixed source type. matches checks only the host, so createAction decides which path shapes are
 * usable.
 */
package mu.note.web.scheme.parser.noteDetail

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.note.NoteActionType
import mu.note.model.note.NoteModalContent
import mu.note.web.scheme.action.noteDetail.OpenNoteDetailAction
import mu.note.web.scheme.parser.CustomUrlParser

internal class NoteParser(
    private val context: Context,
    private val previousScreenName: String?,
    private val screenName: String
) : CustomUrlParser {
    /**
     * The same constant is passed as sourceType to every action this parser builds.
     */
    private val sourceType = 1

    /**
     * An empty path yields null. Segments after the first are ignored, so a link with the path
     * k1/x still opens k1.
     */
    override fun createAction(uri: Uri) = uri.pathSegments?.let {
        if (it.isEmpty()) null else {
            val noteKey = it[0]
            val magazineKey =
                uri.getQueryParameter(context.getString(R.string.url_query_param_magazine_key))
            val stringActionType = uri.getQueryParameter(context.getString(R.string.url_query_param_action))
            // NoteActionType.find is called only when the parameter is present. An absent
            // parameter gives null without a lookup.
            val noteActionType = if (stringActionType != null) NoteActionType.find(stringActionType) else null
            val stringModalContent =
                uri.getQueryParameter(context.getString(R.string.url_query_param_modal_content))
            // Same rule for the modal content: a lookup happens only when the query value exists.
            val modalContent =
                if (stringModalContent != null) NoteModalContent.find(stringModalContent) else null
            OpenNoteDetailAction(
                context = context,
                noteKey = noteKey,
                magazineKey = magazineKey,
                previousScreenName = previousScreenName,
                screenName = screenName,
                noteActionType = noteActionType,
                modalContent = modalContent,
                sourceType = sourceType
            )
        }
    }

    override fun matches(uri: Uri) =
        uri.host == context.getString(R.string.url_host_note)
}
