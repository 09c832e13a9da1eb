/*
 * Predicate that keeps only pinned notes; a null pinned flag counts as not pinned.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.Note

internal object CreatorNoteListPresenterImplOnFinishNoteListFetchClosure : (Note) -> Boolean {

    override fun invoke(note: Note): Boolean {
        return note.isPinned == true
    }
}
