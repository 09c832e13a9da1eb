package mu.note.presentation.magazine

import android.widget.FrameLayout
import mu.note.model.magazine.Magazine

// The magazine's change came back: the row and a toast follow it.
internal class ArticleMagazineListPresenterImplUpdateMagazineAdditionalClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val layout: FrameLayout,
    private val magazine: Magazine,
    private val selected: Boolean,
) : (Boolean, Throwable?) -> Unit {
    /**
     * The row's layout is passed on so the result updates that row, for this magazine and its
     * prior selected state.
     */
    override fun invoke(success: Boolean, error: Throwable?) {
        presenter.handleMagazineSelectionResult(layout, magazine, selected, success, error)
    }
}
