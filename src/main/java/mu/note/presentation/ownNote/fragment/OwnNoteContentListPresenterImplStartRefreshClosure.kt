/*
 * Maps the tab's OwnNoteType to a status filter, turns the chosen month into a first-to-last-day
 * range, and fetches one page of own notes. On success it fills the shared adapter, records on the
 * presenter whether more pages exist, and sets the empty flags; on failure it shows a Snackbar
 * message. The refreshing and loading flags are cleared after either outcome.
 */
package mu.note.presentation.ownNote.fragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.NoteStatus
import mu.note.model.ownNote.OwnNoteType
import mu.note.net.NoteClient
import mu.note.repository.NoteListRepositoryImpl

// Loads one page of own notes of the tab's kind, narrowed to the chosen month when there is one.
internal class OwnNoteContentListPresenterImplStartRefreshClosure(
    private val presenter: OwnNoteContentListPresenterImpl,
    private val ownNoteType: OwnNoteType,
    private val yearAndMonth: Date?,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = presenter.viewModel
        val status = when (ownNoteType) {
            // All notes: no status filter is sent.
            OwnNoteType.NOTE_ALL -> null
            OwnNoteType.NOTE_PUBLISHED -> NoteStatus.PUBLISHED.type
            OwnNoteType.NOTE_DRAFT -> NoteStatus.DRAFT.type
            OwnNoteType.NOTE_RESERVED -> NoteStatus.RESERVED.type
        }
        var from: String? = null
        var to: String? = null
        if (yearAndMonth != null) {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val calendar = Calendar.getInstance().apply { time = yearAndMonth }
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            from = format.format(calendar.time)
            // getActualMaximum gives 28, 29, 30 or 31, so for any day of a 30-day month the range
            // runs from its day 01 to its day 30.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            to = format.format(calendar.time)
        }
        try {
            val response = NoteClient.builder((presenter.noteListRepository as NoteListRepositoryImpl).context)
                .fetchOwnNoteList(status, from, to, page)
            val notes = response.data?.notes.orEmpty()
            // More pages only when the server says isLastPage is false; missing data or a missing
            // flag stops paging.
            presenter.canLoadMore = response.data?.isLastPage == false
            viewModel.adapter.value?.let { adapter ->
                adapter.hideLoading()
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) adapter.clear()
                adapter.addAll(notes)
            }
            // An empty later page leaves the list as it is and shows no empty state.
            val empty = page == 1 && notes.isEmpty()
            viewModel.isEmpty.value = empty
            viewModel.isEmptyVisible.value = empty
            viewModel.isEmptyList.value = empty
            viewModel.isLoadingError.value = false
        } catch (e: Throwable) {
            viewModel.adapter.value?.hideLoading()
            // Later pages keep the notes already listed, so the error view appears only for a
            // failed first page.
            viewModel.isLoadingError.value = page == 1
            (presenter.view as OwnNoteContentListFragment).showError(presenter.messageGenerator.describeError(e))
        }
        viewModel.isRefreshing.value = false
        viewModel.isLoading.value = false
    }
}
