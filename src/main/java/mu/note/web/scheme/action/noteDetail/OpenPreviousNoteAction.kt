package mu.note.web.scheme.action.noteDetail

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Go to the previous note of the list the note was opened from. */
class OpenPreviousNoteAction : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Empty is only a signal; the listening screen picks the previous note.
        GlobalRelay.previousNoteRelay.accept(GlobalRelay.Empty())
    }
}
