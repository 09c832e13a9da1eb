/*
 * Forwards a like event to the presenter's shared like handler with the flag set to true, passing
 * on the note and its notification source.
 */
package mu.note.presentation.web.noteDetail

import mu.note.model.note.Note
import mu.note.notification.GlobalRelay.NotifyFrom

internal class NoteLikeOnHandler(val presenter: NoteDetailPresenterImpl) : Function1<Pair<Note, NotifyFrom>, Unit> {
    override fun invoke(params: Pair<Note, NotifyFrom>) {
        presenter.onNoteLikeChanged(true, params.first, params.second)
    }
}
