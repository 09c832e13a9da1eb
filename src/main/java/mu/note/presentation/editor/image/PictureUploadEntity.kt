package mu.note.presentation.editor.image

import android.net.Uri

// A picked picture waiting for, or done with, its upload.
class PictureUploadEntity {
    var pictureId: String = ""
    /**
     * Starts as WAITING and becomes UPLOADED or FAILED when its upload returns.
     */
    var state: UploadState = UploadState.WAITING
    var uri: Uri? = null
}
