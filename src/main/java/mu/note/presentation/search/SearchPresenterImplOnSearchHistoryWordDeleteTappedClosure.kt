/*
 * On success, shows the current history without any entry equal to the deleted word; on failure or
 * with no adapter, nothing changes.
 */
package mu.note.presentation.search

internal class SearchPresenterImplOnSearchHistoryWordDeleteTappedClosure(
    private val presenter: SearchPresenterImpl,
    private val word: String
) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        if (!succeeded) return
        val words = presenter.viewModel.historyAdapter.value?.items ?: return
        presenter.showSearchHistory(words.filter { it != word })
    }
}
