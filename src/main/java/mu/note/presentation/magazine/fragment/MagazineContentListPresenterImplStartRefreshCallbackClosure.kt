/*
 * Called with a page's result or its error; it clears every loading flag first, then updates the
 * adapter, the next page to fetch and the empty state.
 */
package mu.note.presentation.magazine.fragment

import mu.note.model.magazine.MagazineList

// Shows a loaded page of magazines: the first page replaces the list, later ones are appended.
internal class MagazineContentListPresenterImplStartRefreshCallbackClosure(
    private val presenter: MagazineContentListPresenterImpl,
    private val page: Int,
) : (MagazineList?, Throwable?) -> Unit {
    override fun invoke(list: MagazineList?, error: Throwable?) {
        val viewModel = presenter.viewModel
        viewModel.isLoading.value = false
        viewModel.refreshing.value = false
        viewModel.isRefreshing.value = false
        presenter.isRefreshing = false
        if (list == null) {
            // A failed later page shows no error and leaves currentPage as it was, so the next
            // scroll retries it.
            viewModel.isError.value = page == 1
            return
        }
        val magazines = list.magazines.orEmpty()
        viewModel.adapter.value?.let { adapter ->
            if (page == 1) adapter.clear()
            adapter.addAll(magazines)
        }
        // Example: after page 2 with no nextPage this is 3; with lastPage true it is 0, which
        // stops onLoadMore.
        presenter.currentPage = if (list.lastPage == true) 0 else list.nextPage ?: page + 1
        val empty = page == 1 && magazines.isEmpty()
        viewModel.isEmpty.value = empty
        viewModel.emptyList.value = empty
    }
}
