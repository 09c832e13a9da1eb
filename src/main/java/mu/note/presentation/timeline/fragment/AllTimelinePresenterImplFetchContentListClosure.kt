/*
 * This suspend closure is run for the presenter and writes its outcome straight into the
 * presenter's loading flags and page counter and into the view model's adapter.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.pager.PagerContext

// Loads one page of the home timeline's sections and adds the ones that can be shown.
internal class AllTimelinePresenterImplFetchContentListClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val startPage: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            presenter.pagersRepository.fetchPagerContents(PagerContext.HOME_TIMELINE_MAIN.key, startPage, null).data
        } catch (e: Throwable) {
            // On failure the load is marked as pending refresh, the spinner and the list's loading
            // row are hidden, and the error shows only while the view exists.
            presenter.isLoading = false
            presenter.isRefreshPending = true
            presenter.viewModel.isLoading.value = false
            presenter.viewModel.notes.value?.hideLoading()
            if (presenter.view.isFragmentActive()) {
                presenter.view.showError(e)
            }
            return
        }
        presenter.isLoading = false
        presenter.isRefreshPending = false
        presenter.viewModel.isLoading.value = false
        val adapter = presenter.viewModel.notes.value ?: return
        val sections = response?.contentSectionList.orEmpty().filter { it.isTimelineEnabled }
        // Page 1 replaces the list, and later pages append to it.
        if (startPage == 1) {
            adapter.clear()
        }
        adapter.hideLoading()
        adapter.addAll(sections)
        // A page of 0 marks the end; otherwise the page advances, so startPage 2 on a page that is
        // not the last gives 3.
        presenter.page = if (response?.isLast == true) 0 else startPage + 1
        presenter.viewModel.isEmpty.value = adapter.items.isEmpty()
        presenter.updateTimelineState()
    }
}
