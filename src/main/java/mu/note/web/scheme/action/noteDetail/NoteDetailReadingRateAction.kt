package mu.note.web.scheme.action.noteDetail

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** How far the note has been read: the note detail screen tracks a complete read. */
class NoteDetailReadingRateAction(private val noteKey: String, private val rate: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // The rate is passed on as the page sent it, a string.
        GlobalRelay.readingRateRelay.accept(Pair(noteKey, rate))
    }
}
