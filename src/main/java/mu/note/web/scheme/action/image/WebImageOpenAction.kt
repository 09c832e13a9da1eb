package mu.note.web.scheme.action.image

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Show an image of a web page (a membership board post's, when given) in the viewer. */
class WebImageOpenAction(
    private val url: String?,
    private val boardId: String?,
    private val postId: String?
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // boardId and postId may be null; all three are posted together.
        GlobalRelay.webImageOpenRelay.accept(Triple(url, boardId, postId))
    }
}
