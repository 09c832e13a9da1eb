package mu.note.web.scheme.action.noteDetail

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** The note page has been shown: tells the note detail screen, which tracks the display. */
class NoteDetailReadyAction(private val noteKey: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Only posts the key; nothing is tracked here.
        GlobalRelay.noteDetailReadyRelay.accept(noteKey)
    }
}
