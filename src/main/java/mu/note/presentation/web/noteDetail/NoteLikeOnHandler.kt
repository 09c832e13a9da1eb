package mu.note.presentation.web.noteDetail

import mu.note.model.note.Note
import mu.note.notification.GlobalRelay.NotifyFrom

private class NoteLikeOnHandler(val presenter: NoteDetailPresenterImpl) : Function1<Pair<Note, NotifyFrom>, Unit> {
    override fun invoke(params: Pair<Note, NotifyFrom>) {
        onNoteLikeChanged(presenter, on = true, note = params.first, from = params.second)
    }
}
