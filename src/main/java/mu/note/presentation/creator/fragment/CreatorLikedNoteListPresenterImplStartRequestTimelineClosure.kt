/*
 * Applies one page of the Likes tab's timeline to the adapter and the flags, then tells the
 * presenter that the page is done and whether more follow.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.note.NoteContentListResponse

// A page of liked notes arrived: shown (the first page replaces the list), or the error.
internal class CreatorLikedNoteListPresenterImplStartRequestTimelineClosure(
    private val presenter: CreatorLikedNoteListPresenterImpl,
    private val requestPage: Int
) : (NoteContentListResponse?, Throwable?) -> Unit {
    override fun invoke(response: NoteContentListResponse?, throwable: Throwable?) {
        val viewModel = presenter.viewModel
        // With no adapter nothing happens, not even hideLoading.
        val adapter = viewModel.noteListAdapter.value ?: return
        adapter.hideLoading()
        if (response == null) {
            // The flag is raised only for a failed first page on an empty list; a failed page 2
            // sets it false and keeps the list.
            viewModel.isLoadingError.value = requestPage == 1 && adapter.items.isEmpty()
            throwable?.let { (presenter.view as CreatorLikedNoteListFragment).showError(it) }
            return
        }
        val notes = response.contentList.orEmpty()
        if (requestPage == 1) adapter.clear()
        adapter.addAll(notes)
        viewModel.isLoadingError.value = false
        viewModel.dataEmptyRelay.value = requestPage == 1 && notes.isEmpty()
        presenter.onPageLoaded(requestPage, !response.isLastPage)
    }
}
