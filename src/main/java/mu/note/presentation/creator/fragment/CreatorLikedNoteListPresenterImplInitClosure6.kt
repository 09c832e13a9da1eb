/*
 * Handles unlikedNoteRelay events the same way as a like, passing the note to updateNote whatever
 * its source. A null pair or note is skipped.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note
import mu.note.notification.GlobalRelay

internal class CreatorLikedNoteListPresenterImplInitClosure6(private val presenter: CreatorLikedNoteListPresenterImpl) : Function1<Pair<Note?, GlobalRelay.NotifyFrom>?, Unit> {
    override fun invoke(unLikedNote: Pair<Note?, GlobalRelay.NotifyFrom>?): Unit {
        val note = unLikedNote?.first ?: return
        presenter.viewModel.updateNote(note)
    }
}
