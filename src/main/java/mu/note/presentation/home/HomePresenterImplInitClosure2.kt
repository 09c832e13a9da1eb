/*
 * Works like HomePresenterImplInitClosure, but passes true to openNote instead of false.
 */
package mu.note.presentation.home

import mu.note.model.note.Note

class HomePresenterImplInitClosure2(
    private val presenter: HomePresenterImpl,
) : (Note) -> Unit {
    override fun invoke(
        note: Note,
    ) =
        presenter.openNote(
            note,
            true,
        )
}
