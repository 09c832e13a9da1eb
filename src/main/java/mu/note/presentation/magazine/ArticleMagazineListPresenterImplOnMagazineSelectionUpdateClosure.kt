package mu.note.presentation.magazine

import mu.note.model.magazine.Magazine

// A magazine holding the note was opened: the tap is tracked with where it came from.
internal class ArticleMagazineListPresenterImplOnMagazineSelectionUpdateClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val magazine: Magazine,
) : (String) -> Unit {
    /**
     * The referrer is handed on as previousView, so the tap is logged against the screen it came
     * from.
     */
    override fun invoke(referrer: String) {
        presenter.eventTracker.trackTapMagazine(magazine = magazine, previousView = referrer)
    }
}
