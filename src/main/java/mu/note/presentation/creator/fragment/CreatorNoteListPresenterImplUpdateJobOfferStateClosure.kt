/*
 * Applies a job offer update result: while the fragment is active, success marks the note for work
 * and publishes it; failure shows the error.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note
import mu.note.notification.GlobalRelay

internal class CreatorNoteListPresenterImplUpdateJobOfferStateClosure(
    private val presenter: CreatorNoteListPresenterImpl,
    private val note: Note,
) : (Boolean, Throwable?) -> Unit {

    override fun invoke(isSuccess: Boolean, throwable: Throwable?) {
        // Fragment が生きてるかを確認する.
        if (!(presenter.view as CreatorNoteListFragment).isActive()) {
            // An inactive fragment drops the result and leaves the note as it was.
            return
        }
        if (isSuccess) {
            note.isForWork = true
            GlobalRelay.noteForWorkSetRelay.accept(note)
        } else {
            (presenter.view as CreatorNoteListFragment).showError(throwable)
        }
    }
}
