/*
 * Adapts a Note callback into a call to presenter.openNote, always passing false as the second
 * argument.
 */
package mu.note.presentation.home

import mu.note.model.note.Note

class HomePresenterImplInitClosure(
    private val presenter: HomePresenterImpl,
) : (Note) -> Unit {
    override fun invoke(
        note: Note,
    ) =
        presenter.openNote(
            note,
            false,
        )
}
