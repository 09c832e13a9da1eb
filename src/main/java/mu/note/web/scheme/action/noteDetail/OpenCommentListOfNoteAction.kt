package mu.note.web.scheme.action.noteDetail

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Show the note's comments: the note detail screen opens the comment list. */
class OpenCommentListOfNoteAction(private val noteKey: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Only posts the key; the relay's subscriber opens the list.
        GlobalRelay.commentListOfNoteRelay.accept(noteKey)
    }
}
