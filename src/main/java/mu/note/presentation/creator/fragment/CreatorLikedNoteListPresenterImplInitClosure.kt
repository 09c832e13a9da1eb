/*
 * Restarts the liked-note list at page 1 for both the refresh and the empty-view click listeners.
 */
package mu.note.presentation.creator.fragment

internal class CreatorLikedNoteListPresenterImplInitClosure(private val presenter: CreatorLikedNoteListPresenterImpl) : Function0<Unit> {
    override fun invoke(): Unit {
        presenter.startRequestTimeline(1)
    }
}
