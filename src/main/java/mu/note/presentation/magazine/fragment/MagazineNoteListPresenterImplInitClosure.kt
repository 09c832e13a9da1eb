/*
 * Function object that reloads the presenter's note list from page 1.
 */
package mu.note.presentation.magazine.fragment

internal class MagazineNoteListPresenterImplInitClosure(
        private val presenter: MagazineNoteListPresenterImpl
) : () -> Unit {
    override operator fun invoke() {
        presenter.fetchNoteList(1)
    }
}
