/*
 * Drives a paged list of top articles. init builds the adapter, puts it and the refresh, retry and
 * search-button listeners into the view model, then loads page 1. fetchTopArticleList runs each
 * request in a main-thread coroutine: page 1 replaces the list and any other page appends to it,
 * and the result updates nextPage and isLastPage so loadNextPage can go on or stop. Row actions
 * come back through the adapter callback and open the note, the creator, a share target or the
 * sign-up suggestion on the fragment. init must run before any fetch, because a result is dropped
 * when the view model holds no adapter.
 */
package mu.note.presentation.timeline.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.timeline.TopArticleAdapter
import mu.note.model.creator.User
import mu.note.model.note.Note
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.NotesRepository
import mu.note.service.TimelinePluggedContentService
import mu.note.tracking.EventTracker
import mu.note.util.SharableContentExecutor

// The guest's home: the platform's top articles, page by page, under the sign-up banner.
class TopArticlePresenterImpl(
    val view: TopArticleFragment,
    val viewModel: TopArticleViewModel,
    private val notesRepository: NotesRepository,
) : TopArticleAdapter.TopArticleAdapterCallback {
    var eventTracker: EventTracker? = null
    /**
     * The page that the next loadNextPage call asks for. Each successful fetch sets it to page +
     * 1, so it is 4 after page 3 loads. A failed fetch leaves it unchanged.
     */
    private var nextPage = 1
    /**
     * Set by each successful fetch from the server's flag, and true when the body is null. While
     * it is true, loadNextPage does nothing.
     */
    private var isLastPage = false

    fun init(eventTracker: EventTracker) {
        this.eventTracker = eventTracker
        val adapter = TopArticleAdapter(this)
        adapter.showWelcomeBanner = true
        adapter.showRecommendedTrend = TimelinePluggedContentService.isPlugged()
        viewModel.adapter.value = adapter
        viewModel.headerVisibility.value = true
        // Pull to refresh always restarts from page 1, which clears the list once the new data
        // arrives.
        viewModel.reloadListener.value = SwipeRefreshLayout.OnRefreshListener { fetchTopArticleList(1) }
        viewModel.retryListener.value = View.OnClickListener { onRetryClicked() }
        viewModel.buttonClick.value = View.OnClickListener {
            view.startActivity(SearchActivity.createIntent(view.requireContext(), null, null))
        }
        fetchTopArticleList(1)
    }

    fun fetchTopArticleList(page: Int) {
        // Only a first-page load shows the refresh spinner, so later pages load without it.
        if (page == 1) {
            viewModel.refreshing.value = true
        }
        // The error view is hidden before every request, and the catch below decides whether to
        // show it again.
        viewModel.errorVisibility.value = false
        // setting a LiveData value requires the main thread, and every write in this coroutine
        // runs there.
        CoroutineScope(Dispatchers.Main).launch {
            // Any Throwable from the request ends up in the catch, which returns before the
            // adapter or the paging fields are touched.
            val response = try {
                notesRepository.fetchTopArticle(page).data
            } catch (e: Throwable) {
                viewModel.refreshing.value = false
                // The error is shown only while the fragment is still added to its activity.
                if (view.isAdded) {
                    // The full-screen error appears only when no rows are listed yet (a missing
                    // adapter counts as empty). With rows already shown, a failed page keeps them
                    // and only reports the error.
                    viewModel.errorVisibility.value = viewModel.adapter.value?.items.isNullOrEmpty()
                    view.showError(e)
                }
                return@launch
            }
            viewModel.refreshing.value = false
            // When the view model has no adapter yet, the response is dropped and the paging
            // fields stay as they were.
            val adapter = viewModel.adapter.value ?: return@launch
            // The list is cleared here, after the response, so during a refresh the old rows stay
            // visible until the new ones arrive.
            if (page == 1) {
                adapter.clear()
            }
            // A null body or a null list adds nothing.
            adapter.addAll(response?.articleList.orEmpty())
            // A missing body counts as the last page, so paging stops.
            isLastPage = response?.isLastPage ?: true
            // nextPage is derived from the page just loaded, not incremented, so a refresh resets
            // it to 2.
            nextPage = page + 1
        }
    }

    /**
     * Does nothing after the last page. Otherwise it loads nextPage and appends it.
     */
    fun loadNextPage() {
        if (!isLastPage) {
            fetchTopArticleList(nextPage)
        }
    }

    fun onRetryClicked() {
        fetchTopArticleList(1)
    }

    // Closes the welcome banner (and the trend message in it).
    fun onCloseClicked() {
        // TimelinePluggedContentService.close runs on the IO dispatcher, and the banner is hidden
        // at once without waiting for it.
        CoroutineScope(Dispatchers.IO).launch { TimelinePluggedContentService.close() }
        viewModel.adapter.value?.apply {
            showWelcomeBanner = false
            // Only row 0 is redrawn, which is where the banner row is expected to sit.
            notifyItemChanged(0)
        }
    }

    override fun onNoteClicked(note: Note) {
        view.startActivity(NoteDetailActivity.createIntent(view.requireContext(), note.key, null, "https://top-article-app.example"))
    }

    // The row's like icon (NoteListAdapter calls the callbacks under the names its presenters' bodies sit under).
    // Guests can't like: they are asked to sign up.
    override fun onNoteMenuClicked(target: View, note: Note) {
        view.showLoginSuggestion(note)
    }

    /**
     * A reaction change only opens the note's detail screen, the same as a tap on the row.
     */
    override fun onNoteReactionChanged(note: Note, reaction: Int) {
        onNoteClicked(note)
    }

    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) {
        // Sharing needs the hosting activity, so when the fragment is detached the share is
        // skipped.
        val activity = view.activity ?: return
        SharableContentExecutor.shareToProvider(activity, note, provider, ShareHistoryConstants.ShareFrom.TIMELINE)
    }

    override fun onUserClicked(user: User) {
        view.startActivity(CreatorActivity.createIntent(view.requireContext(), "https://top-article-app.example", user))
    }

    override fun onNoteLikeToggled(note: Note) {
    }

    // The row menu's Report: guests are asked to sign up.
    override fun onNoteCommented(note: Note) {
        view.showLoginSuggestion(note)
    }

    /**
     * A report from this list only opens the note's detail screen.
     */
    override fun onNoteReported(note: Note) {
        onNoteClicked(note)
    }

    override fun onNoteRemoved(note: Note) {
        // Removes the first row equal to the note. When the note is not found (index -1) or there
        // is no adapter, nothing changes.
        viewModel.adapter.value?.run { items.indexOf(note).takeIf { it >= 0 }?.let { removeItemAt(it) } }
    }
}
