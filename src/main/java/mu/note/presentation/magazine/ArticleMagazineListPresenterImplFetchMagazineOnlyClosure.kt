/*
 * Completion of the magazine list fetch: an error goes to handleFetchError; otherwise the loading
 * view is hidden and either the empty state or the list is shown.
 */
package mu.note.presentation.magazine

import mu.note.model.magazine.Magazine

// Shows the magazines holding the note, or that there are none.
internal class ArticleMagazineListPresenterImplFetchMagazineOnlyClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
) : (List<Magazine>?, Throwable?) -> Unit {
    override fun invoke(magazines: List<Magazine>?, error: Throwable?) {
        if (error != null) {
            presenter.handleFetchError(error)
            return
        }
        presenter.viewModel.showLoadingView.value = false
        // A null list counts as empty.
        if (magazines.isNullOrEmpty()) {
            presenter.showEmptyState()
            return
        }
        presenter.updateMagazineList(magazines)
    }
}
