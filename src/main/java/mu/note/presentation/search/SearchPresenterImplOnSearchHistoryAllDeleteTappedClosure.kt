/*
 * On success the shown history becomes empty; on failure nothing changes.
 */
package mu.note.presentation.search

internal class SearchPresenterImplOnSearchHistoryAllDeleteTappedClosure(private val presenter: SearchPresenterImpl) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        if (!succeeded) return
        presenter.showSearchHistory(emptyList())
    }
}
