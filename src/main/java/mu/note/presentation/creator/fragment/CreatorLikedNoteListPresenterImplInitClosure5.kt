/*
 * Handles likedNoteRelay events by giving the note to the view model's updateNote, whatever its
 * NotifyFrom source. A null pair or note is skipped.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note
import mu.note.notification.GlobalRelay

internal class CreatorLikedNoteListPresenterImplInitClosure5(private val presenter: CreatorLikedNoteListPresenterImpl) : Function1<Pair<Note?, GlobalRelay.NotifyFrom>?, Unit> {
    override fun invoke(likedNote: Pair<Note?, GlobalRelay.NotifyFrom>?): Unit {
        val note = likedNote?.first ?: return
        presenter.viewModel.updateNote(note)
    }
}
