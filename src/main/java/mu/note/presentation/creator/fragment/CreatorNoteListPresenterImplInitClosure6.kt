/*
 * Same as the other pair handler: only the note of the pair reaches the view model's updateNote,
 * the notification source is unused, and a null pair returns early.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note
import mu.note.notification.GlobalRelay

class CreatorNoteListPresenterImplInitClosure6(
    private val presenter: CreatorNoteListPresenterImpl
) : Function1<Pair<Note, GlobalRelay.NotifyFrom>?, Unit> {

    override fun invoke(pair: Pair<Note, GlobalRelay.NotifyFrom>?) {
        val viewModel = presenter.viewModel
        val note = pair?.first ?: return
        viewModel.updateNote(note)
    }
}
