/*
 * Stores a fetched note and its extra data on the presenter and updates the title. A null note
 * changes nothing, even when an error is given.
 */
package mu.note.presentation.web.noteDetail

import mu.note.R
import mu.note.model.note.Note
import mu.note.model.note.NoteExtra

internal class RefreshNoteInfoHandler(val presenter: NoteDetailPresenterImpl) : Function3<Note?, NoteExtra?, Throwable?, Unit> {
    override fun invoke(note: Note?, noteExtra: NoteExtra?, error: Throwable?) {
        if (note != null) {
            note.tweetText = noteExtra?.tweetText
            presenter.note = note
            presenter.noteExtra = noteExtra
            val title = note.name ?: ""
            val isTalkNote = note.isTalkNote
            val view = presenter.view as NoteDetailActivity
            // Talk notes show a fixed title; other notes show their name, or empty text when the
            // name is null.
            view.setTitle(if (isTalkNote) view.getString(R.string.talk_note) else title)
        }
    }
}
