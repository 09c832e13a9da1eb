/*
 * Fetches one page of a pager's contents and merges it into the shared adapter. The closure also
 * updates the presenter's loading and paging state.
 */
package mu.note.presentation.pager

import kotlinx.coroutines.CoroutineScope
import mu.note.model.pager.PagerContext

// Loads one page of the pager's notes, gives them thumbnails and adds them to the list.
class PagerNoteListPresenterImplFetchPagerNoteClosure(
    private val presenter: PagerNoteListPresenterImpl,
    private val pagerContext: PagerContext,
    private val page: Int,
    private val interestsLabelKey: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = presenter.viewModel
        val response = try {
            presenter.pagersRepository.fetchPagerContents(pagerContext.key, page, interestsLabelKey).data
        } catch (e: Throwable) {
            presenter.isLoading = false
            viewModel.isProgressVisible.value = false
            viewModel.noteListAdapter.value?.hideLoading()
            if (page == 1) {
                viewModel.isErrorVisible.value = true
            }
            presenter.view.showError(presenter.messageGenerator?.describeError(e))
            return
        }
        // Notes of all sections are joined in order; a null section list or null note list counts
        // as empty.
        val notes = response?.contentSectionList.orEmpty().flatMap { it.noteList.orEmpty() }
        PagerNoteListPresenterImplFetchPagerNoteClosure1x1(notes, presenter).invoke(scope)

        presenter.isLoading = false
        viewModel.isProgressVisible.value = false
        // Without an adapter, hasNextPage and nextPage stay unchanged.
        val adapter = viewModel.noteListAdapter.value ?: return
        if (page == 1) {
            // Page 1 replaces the list, so a refresh does not append duplicates.
            adapter.clear()
        }
        adapter.hideLoading()
        adapter.addAll(notes)
        viewModel.noRecordsVisibleColour.value = page == 1 && notes.isEmpty()
        // For example, isLast null with 10 notes gives true, while isLast true or an empty page
        // gives false.
        presenter.hasNextPage = response?.isLast != true && notes.isNotEmpty()
        presenter.nextPage = page + 1
    }
}
