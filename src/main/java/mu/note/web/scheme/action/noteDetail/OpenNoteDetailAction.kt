/*
 * Records the tap on a note and then opens the note detail screen. The magazine key, follow-up
 * action, modal content and previous screen name are passed straight into the intent, and
 * sourceType is stored as the launch_mode extra.
 */
package mu.note.web.scheme.action.noteDetail

import android.content.Context
import mu.note.model.note.Note
import mu.note.model.note.NoteActionType
import mu.note.model.note.NoteModalContent
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction

class OpenNoteDetailAction(
    private val context: Context,
    private val noteKey: String,
    private val magazineKey: String?,
    private val previousScreenName: String?,
    private val screenName: String,
    private val noteActionType: NoteActionType?,
    private val modalContent: NoteModalContent?,
    private val sourceType: Int
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // The tracker receives a bare Note whose only field set here is the key, because this
        // action holds no other note data. It is sent before the screen starts.
        EventTracker(context).trackTapNote(screenName, Note().also { it.key = noteKey })
        val intent = NoteDetailActivity.createIntentWithActions(
            context, noteKey, magazineKey, noteActionType, modalContent, previousScreenName
        )
        intent.putExtra("launch_mode", sourceType)
        context.startActivity(intent)
    }
}
