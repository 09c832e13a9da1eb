/*
 * Callback that starts the presenter's content fetch when invoked.
 */
package mu.note.presentation.creator.fragment

class CreatorNoteListPresenterImplInitClosure(
    private val presenter: CreatorNoteListPresenterImpl
) : Function0<Unit> {

    override fun invoke() {
        presenter.fetchContents()
    }
}
