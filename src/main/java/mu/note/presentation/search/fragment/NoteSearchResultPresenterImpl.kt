/*
 * Loads note search results, a page at a time, into the adapter held in
 * NoteSearchResultViewModel.notes, using the keyword from the shared SearchItemViewModel. init
 * must run first: it stores the tracker and the shared state, sets the sort, and installs the
 * refresh and retry listeners. Each request sends the cursor from the last response. sortChecked
 * switches the request filter and also decides which content and cursor are read from the
 * response. Likes go through the notes repository and are then announced to the rest of the app
 * through GlobalRelay.
 */
package mu.note.presentation.search.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.model.search.SortType
import mu.note.model.wordWarning.WordWarningLocation
import mu.note.net.NoteClient
import mu.note.notification.GlobalRelay
import mu.note.presentation.login.LoginStateObserver
import mu.note.presentation.search.SearchItemViewModel
import mu.note.repository.NotesRepository
import mu.note.repository.SearchesRepository
import mu.note.service.WordWarningService
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer

// Searches notes by the shared search word, in the chosen order (or only those for sale), a page at a time.
class NoteSearchResultPresenterImpl(
    val view: NoteSearchResultFragment,
    val viewModel: NoteSearchResultViewModel,
    val searchesRepository: SearchesRepository,
    val notesRepository: NotesRepository,
) : NoteSearchResultPresenter {

    var eventTracker: EventTracker? = null
    var keyword: String? = null
    /**
     * Read once from the shared sort in init, which uses the default when that value is null.
     */
    var sortType: SortType = SortType.default()
    // Only notes for sale.
    var sortChecked = false
    private var cursor: String? = null
    /**
     * The last page requested; loadMore asks for the one after it.
     */
    private var page = 1

    override fun init(eventTracker: EventTracker, searchItem: SearchItemViewModel) {
        this.eventTracker = eventTracker
        viewModel.searchItem.value = searchItem
        sortType = searchItem.sort.value ?: SortType.default()
        // Refresh and retry both restart from page 1 with the current keyword.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { fetchResults(keyword) }
        viewModel.retryClickListener.value = View.OnClickListener { fetchResults(keyword) }
        // Observed with the fragment's viewLifecycleOwner, so init must run once the view exists;
        // this observer only stores the word.
        searchItem.keyword.observe(view.viewLifecycleOwner) { keyword = it }
        searchItem.keyword.observe(view.viewLifecycleOwner, LoginStateObserver(this, 4))
    }

    /**
     * Built from the literal tab name and the current keyword, which may be null.
     */
    override fun referrerUrl(): String = Referrer.fromSearch("note", keyword)

    fun buildReferrer(): String = referrerUrl()

    fun fetchResults(keyword: String?) {
        this.keyword = keyword
        reset()
        search(1)
    }

    fun fetch(page: Int) = search(page)

    fun loadPage(page: Int) = search(page)

    /**
     * Without a cursor from the last response there is no next page, so nothing is requested; if
     * page 2 returned a cursor, this asks for page 3.
     */
    override fun loadMore() {
        if (cursor != null) search(page + 1)
    }

    fun reset() {
        cursor = null
        // Empties the list held by the adapter, if there is one.
        viewModel.notes.value?.clear()
    }

    fun clear() = reset()

    fun search(page: Int) {
        val word = keyword
        if (word.isNullOrEmpty()) return
        // A detached fragment gets no request.
        val context = view.context ?: return
        this.page = page
        if (page == 1) {
            cursor = null
            // Only a first-page load shows the refresh indicator; later pages load without it.
            viewModel.isRefreshing.value = true
        }
        viewModel.loadingErrorVisible.value = false
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = NoteClient.builder(context)
                    .fetchSearchesNote(word, cursor, null, sortType.sort(), if (sortChecked) "note_for_sale" else null).data
                val content = if (sortChecked) response?.noteContentForSale else response?.noteContent
                val notes = content?.contents.orEmpty()
                viewModel.notes.value?.let { adapter ->
                    if (page == 1) adapter.clear()
                    // Uses the rounded total first, then the exact total, then 0: content with no
                    // rounded count and a totalCount of 12 shows 12.
                    adapter.count = content?.roundedTotalCount ?: content?.totalCount ?: 0
                    adapter.addAll(notes)
                    // Redraws item 0 after the count changes.
                    adapter.notifyItemChanged(0)
                }
                // Read from the same branch as the content, so later pages continue the same
                // filtered list.
                cursor = if (sortChecked) response?.noteForSaleCursor else response?.noteCursor
                // Only an empty first page counts as no results; an empty later page leaves the
                // list as it is.
                viewModel.emptyViewVisible.value = page == 1 && notes.isEmpty()
            } catch (e: Throwable) {
                // The full error view shows only for a failed first page, but every failure also
                // goes to the fragment's showError.
                viewModel.loadingErrorVisible.value = page == 1
                view.showError(e)
            }
            // Runs after both success and failure.
            viewModel.isRefreshing.value = false
        }
    }

    // The search word's warning, shown in the list's header when one of the search warnings matches the word.
    fun fetchSuggestions() {
        val word = keyword
        if (word.isNullOrEmpty()) return
        // Without a repository on WordWarningService, no warning is fetched.
        val repository = WordWarningService.wordWarningsRepository ?: return
        CoroutineScope(Dispatchers.Main).launch {
            val warnings = try {
                repository.fetchWordWarning(WordWarningLocation.SEARCH.key()).data?.wordWarningList.orEmpty()
            } catch (e: Throwable) {
                // A failed fetch means no warning, which also clears any warning the adapter was
                // showing.
                emptyList()
            }
            viewModel.notes.value?.let { adapter ->
                adapter.wordWarning = warnings.firstOrNull { it.needsShowWarning(word) }
                adapter.notifyItemChanged(0)
            }
        }
    }

    override fun likeOrUnlikeNote(note: Note, shouldLike: Boolean, view: View) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (shouldLike) notesRepository.likeNote(note.key) else notesRepository.unlikeNote(note.key)
                // The note changes in place only after the repository call succeeds: liking a note
                // that has 4 likes leaves it at 5.
                note.isLiked = shouldLike
                note.likeCount += if (shouldLike) 1 else -1
                viewModel.notes.value?.updateNote(note)
                GlobalRelay.noteUpdateRelay.accept(note to GlobalRelay.NotifyFrom.APP)
            } catch (e: Throwable) {
                // Qualified because the view parameter hides the fragment property of the same
                // name.
                this@NoteSearchResultPresenterImpl.view.showError(e)
            }
        }
    }
}
