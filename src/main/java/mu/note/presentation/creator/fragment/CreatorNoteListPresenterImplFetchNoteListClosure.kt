package mu.note.presentation.creator.fragment

import com.annimon.stream.Stream
import mu.note.model.note.NoteContentListResponse

class CreatorNoteListPresenterImplFetchNoteListClosure(
    private val presenter: CreatorNoteListPresenterImpl
) : Function2<NoteContentListResponse?, Throwable?, Unit> {

    override fun invoke(data: NoteContentListResponse?, error: Throwable?) {
        if (!(presenter.view as CreatorNoteListFragment).isViewAlive()) {
            return
        }
        if (data != null) {
            val viewModel = presenter.viewModel
            viewModel.emptyState.k(false)
            val contentList = data.contentList
            val emptyPage = presenter.page == 1 &&
                (contentList == null || contentList.isEmpty())
            if (!emptyPage && contentList != null) {
                viewModel.errorState.k(false)
                if (presenter.page == 1) {
                    viewModel.loadingState.k(false)
                    viewModel.adapterLiveData.value?.refreshHeader()
                    val hasFinish = Stream.of(contentList)
                        .anyMatch(CreatorNoteListPresenterImplOnFinishNoteListFetchClosure)
                    viewModel.adapterLiveData.value?.apply {
                        hasHeader = hasFinish
                        notifyItemChanged(0)
                    }
                    viewModel.adapterLiveData.value?.addAll(contentList)
                } else {
                    viewModel.adapterLiveData.value?.addAll(contentList)
                    viewModel.adapterLiveData.value?.showLoading()
                }
                presenter.loading = !data.isLastPage
                if (presenter.loading) {
                    presenter.sortMode = presenter.page + 1
                }
            } else {
                viewModel.loadingState.k(false)
                viewModel.adapterLiveData.value?.refreshHeader()
                viewModel.adapterLiveData.value?.apply {
                    hasHeader = false
                    notifyItemChanged(0)
                }
                viewModel.errorState.k(true)
            }
        } else {
            val viewModel = presenter.viewModel
            if (presenter.page == 1) {
                val adapter = viewModel.adapterLiveData.value
                if (adapter != null && adapter.items.isEmpty()) {
                    viewModel.emptyState.k(true)
                }
                viewModel.loadingState.k(false)
            } else {
                viewModel.adapterLiveData.value?.showLoading()
            }
            (presenter.view as CreatorNoteListFragment).showError(error)
        }
    }
}
