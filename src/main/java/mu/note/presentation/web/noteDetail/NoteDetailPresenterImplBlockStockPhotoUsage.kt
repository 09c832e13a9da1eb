/*
 * Asks the server to stop using a stock photo, either for the one note or, when the permanent
 * block is accepted, for the creator's notes. The request runs on a main-thread coroutine and
 * reports the response's success flag through the callback. When the note lacks the id it needs,
 * the coroutine returns early and the callback never runs. The repository must be the
 * implementation class, whose context builds the client.
 */
package mu.note.presentation.web.noteDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.repository.StockPhotoImagesRepositoryImpl

internal fun NoteDetailPresenterImpl.blockStockPhotoUsage(
    isForeverBlockAccepted: Boolean,
    note: Note,
    imageId: Long,
    callback: (isSuccess: Boolean, throwable: Throwable?) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            val response = if (!isForeverBlockAccepted) {
                val noteId = note.id ?: return@launch
                NoteClient.builder((stockPhotoImagesRepository as StockPhotoImagesRepositoryImpl).context)
                    .registerStockPhotoBlockNote(
                        imageId,
                        noteId
                    )
            } else {
                val userId = note.user?.id ?: return@launch
                NoteClient.builder((stockPhotoImagesRepository as StockPhotoImagesRepositoryImpl).context)
                    .registerStockPhotoBlockUser(
                        imageId,
                        userId
                    )
            }
            callback(response.isSuccessful, null)
        } catch (throwable: Throwable) {
            callback(false, null)
        }
    }
}
