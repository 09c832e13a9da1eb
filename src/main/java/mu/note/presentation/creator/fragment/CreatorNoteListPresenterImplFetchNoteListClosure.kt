/*
 * Handles the result of a note list fetch by updating the presenter's view model and adapter, or
 * by showing an error. A non-null response takes the success path whatever the error argument
 * holds. Page 1 resets the refresh state and header before adding items, while later pages append
 * and hide the loading row; isForward and nextPage are then set for the next request.
 */
package mu.note.presentation.creator.fragment

import com.annimon.stream.Stream
import mu.note.model.note.NoteContentListResponse

class CreatorNoteListPresenterImplFetchNoteListClosure(
    private val presenter: CreatorNoteListPresenterImpl
) : Function2<NoteContentListResponse?, Throwable?, Unit> {

    override fun invoke(data: NoteContentListResponse?, error: Throwable?) {
        // Results that arrive once the fragment is no longer active are dropped, leaving the view
        // model and adapter untouched.
        if (!(presenter.view as CreatorNoteListFragment).isActive()) {
            return
        }
        if (data != null) {
            val viewModel = presenter.viewModel
            viewModel.isEmpty.value = false
            val contentList = data.contentList
            // A null or empty list on page 1 counts as a load error; on later pages a null list
            // also goes to the error branch, but an empty list is appended as a success.
            val emptyPage = presenter.page == 1 &&
                (contentList == null || contentList.isEmpty())
            if (!emptyPage && contentList != null) {
                viewModel.isLoadingError.value = false
                if (presenter.page == 1) {
                    viewModel.isRefreshing.value = false
                    viewModel.adapter.value?.refreshHeader()
                    // The header is enabled only when at least one note matches the finish
                    // predicate, and notifyItemChanged(0) redraws the first item to reflect it.
                    val hasFinish = Stream.of(contentList)
                        .anyMatch(CreatorNoteListPresenterImplOnFinishNoteListFetchClosure)
                    viewModel.adapter.value?.apply {
                        hasHeader = hasFinish
                        notifyItemChanged(0)
                    }
                    viewModel.adapter.value?.addAll(contentList)
                } else {
                    viewModel.adapter.value?.addAll(contentList)
                    viewModel.adapter.value?.hideLoading()
                }
                // Example: on page 2 with isLastPage false, isForward becomes true and nextPage 3;
                // on the last page nextPage keeps its old value.
                presenter.isForward = !data.isLastPage
                if (presenter.isForward) {
                    presenter.nextPage = presenter.page + 1
                }
            } else {
                viewModel.isRefreshing.value = false
                viewModel.adapter.value?.refreshHeader()
                viewModel.adapter.value?.apply {
                    hasHeader = false
                    notifyItemChanged(0)
                }
                viewModel.isLoadingError.value = true
            }
        } else {
            val viewModel = presenter.viewModel
            if (presenter.page == 1) {
                val adapter = viewModel.adapter.value
                // The empty state is raised only when the adapter holds no items, so a failed
                // refresh leaves notes already shown in place.
                if (adapter != null && adapter.items.isEmpty()) {
                    viewModel.isEmpty.value = true
                }
                viewModel.isRefreshing.value = false
            } else {
                viewModel.adapter.value?.hideLoading()
            }
            (presenter.view as CreatorNoteListFragment).showError(error)
        }
    }
}
