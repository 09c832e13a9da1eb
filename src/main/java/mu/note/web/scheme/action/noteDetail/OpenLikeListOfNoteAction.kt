package mu.note.web.scheme.action.noteDetail

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Show who liked the note: the note detail screen opens the user list. */
class OpenLikeListOfNoteAction(private val noteKey: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Only posts the key; the relay's subscriber opens the list.
        GlobalRelay.likeListOfNoteRelay.accept(noteKey)
    }
}
