/*
 * Looks up an attachment by key on a main-thread coroutine and passes its file name to the
 * callback. A response without data gives a null name and no error, and a thrown error gives null
 * with the error. The repository must be the implementation class.
 */
package mu.note.presentation.web.noteDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.net.NoteClient
import mu.note.repository.AttachmentsRepositoryImpl

internal fun NoteDetailPresenterImpl.fetchAttachmentFile(
    key: String,
    callback: (fileName: String?, throwable: Throwable?) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            val response = NoteClient.builder((attachmentsRepository as AttachmentsRepositoryImpl).context)
                .fetchAttachmentFile(key)
            callback(response.data?.fileName, null)
        } catch (throwable: Throwable) {
            callback(null, throwable)
        }
    }
}
