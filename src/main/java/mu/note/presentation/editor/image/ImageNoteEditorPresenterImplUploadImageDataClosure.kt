/*
 * Each invocation starts a new main-dispatcher coroutine, so the wrapped callback runs after
 * invoke returns, with the response and error passed through unchanged.
 */
package mu.note.presentation.editor.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.image.UploadImageResponse

// Hands the upload's result back on the main thread.
internal class ImageNoteEditorPresenterImplUploadImageDataClosure(
    private val callback: (UploadImageResponse?, Throwable?) -> Unit,
) : (UploadImageResponse?, Throwable?) -> Unit {
    override fun invoke(response: UploadImageResponse?, error: Throwable?) {
        CoroutineScope(Dispatchers.Main).launch { callback(response, error) }
    }
}
