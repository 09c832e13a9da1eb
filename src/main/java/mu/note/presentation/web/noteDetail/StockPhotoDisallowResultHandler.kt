/*
 * Handles the outcome of a stock photo block request. On success it sets the view model flag and
 * rebinds the current note; otherwise it shows the error.
 */
package mu.note.presentation.web.noteDetail

import mu.note.model.note.Note

internal class StockPhotoDisallowResultHandler(val presenter: NoteDetailPresenterImpl) : Function2<Boolean, Throwable?, Unit> {
    override fun invoke(success: Boolean, error: Throwable?) {
        if (success) {
            presenter.viewModel.stockPhotoBlocked.value = true
            presenter.note?.let {
                presenter.bindNote(it, null, false)
            }
        } else {
            (presenter.view as NoteDetailActivity).showError(error)
        }
    }
}
