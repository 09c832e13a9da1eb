package mu.note.web.scheme.action.file

import mu.note.notification.GlobalRelay
import mu.note.web.scheme.action.CustomUrlAction

/** Download a note's attached file: the note detail screen fetches and saves it. */
class FileDownloadAction(private val fileKey: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // Only posts the key; the relay's subscriber does the fetch and save.
        GlobalRelay.fileDownloadRelay.accept(fileKey)
    }
}
