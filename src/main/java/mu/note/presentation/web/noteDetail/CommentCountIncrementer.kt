/*
 * Receives a note and, unless it is null or a different note, asks the page script to increment
 * its displayed comment count.
 */
package mu.note.presentation.web.noteDetail

import mu.note.model.note.Note

internal class CommentCountIncrementer(val presenter: NoteDetailPresenterImpl) : Function1<Note?, Unit> {
    override fun invoke(note: Note?) {
        if (note == null) return

        if (presenter.isDifferentNote(note)) return

        (presenter.view as NoteDetailActivity).loadJavascript("increment_comment_count()")
    }
}
