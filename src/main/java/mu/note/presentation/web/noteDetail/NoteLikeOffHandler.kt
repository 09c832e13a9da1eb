/*
 * Forwards an unlike event to the presenter's shared like handler with the flag set to false,
 * passing on the note and its notification source.
 */
package mu.note.presentation.web.noteDetail

import mu.note.model.note.Note
import mu.note.notification.GlobalRelay.NotifyFrom

internal class NoteLikeOffHandler(val presenter: NoteDetailPresenterImpl) : Function1<Pair<Note, NotifyFrom>, Unit> {
    override fun invoke(params: Pair<Note, NotifyFrom>) {
        presenter.onNoteLikeChanged(false, params.first, params.second)
    }
}
