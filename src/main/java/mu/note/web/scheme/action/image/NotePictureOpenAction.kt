package mu.note.web.scheme.action.image

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Show the note's images in the viewer, starting at the tapped one (both given as JSON). */
class NotePictureOpenAction(
    private val imageKeyJson: String?,
    private val selectedImageUrlJson: String?
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Both JSON strings pass through unparsed and may be null.
        GlobalRelay.notePictureOpenRelay.accept(Pair(imageKeyJson, selectedImageUrlJson))
    }
}
