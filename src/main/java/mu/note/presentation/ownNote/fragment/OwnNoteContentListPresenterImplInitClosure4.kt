/*
 * Ignores the given note and reloads the presenter's list, starting again at page one.
 */
package mu.note.presentation.ownNote.fragment

import mu.note.model.note.Note

internal class OwnNoteContentListPresenterImplInitClosure4(private val presenter: OwnNoteContentListPresenterImpl) : (Note?) -> Unit {
    override fun invoke(note: Note?) {
        presenter.startRefresh(1)
    }
}
