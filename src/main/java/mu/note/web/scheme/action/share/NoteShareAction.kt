package mu.note.web.scheme.action.share

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Share the note (to the service named by type, from the place named by via). */
class NoteShareAction(
    private val noteKey: String,
    private val type: String?,
    private val via: String?
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // type and via may be null; all three are posted together.
        GlobalRelay.noteShareRequestRelay.accept(Triple(noteKey, type, via))
    }
}
