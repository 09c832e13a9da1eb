/*
 * Holds a note and a stock photo image id. On invoke it launches a main-dispatcher coroutine that
 * asks the presenter to block or allow that photo, reporting to StockPhotoDisallowResultHandler.
 */
package mu.note.presentation.web.noteDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.note.Note

internal class StockPhotoDisallowHandler(val presenter: NoteDetailPresenterImpl,
                                        val stockPhotoImageId: Long,
                                        val note: Note) : Function1<Boolean, Unit> {
    override fun invoke(isBlocked: Boolean) {
        val resultHandler = StockPhotoDisallowResultHandler(presenter)
        CoroutineScope(Dispatchers.Main).launch {
            presenter.blockStockPhotoUsage(isBlocked, note, stockPhotoImageId, resultHandler)
        }
    }
}
