/*
 * Marks the presenter as displayed and tracks the display, but only when the reported key matches
 * the presenter's current note key.
 */
package mu.note.presentation.web.noteDetail

internal class NoteDisplayedHandler(val presenter: NoteDetailPresenterImpl) : Function1<String?, Unit> {
    override fun invoke(noteKey: String?) {
        if (noteKey == null) return
        if (presenter.noteKey == noteKey) {
            presenter.isDisplayed = true
            presenter.trackNoteDetailDisplay()
        }
    }
}
