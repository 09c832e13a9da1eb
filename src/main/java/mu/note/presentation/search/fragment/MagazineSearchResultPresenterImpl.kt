/*
 * Loads magazine search results into the adapter held by the view model and sets its fetching,
 * failure and empty flags around each request. The cursor from each response goes out with the
 * next request; page 1 resets the cursor and empties the list first.
 */
package mu.note.presentation.search.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.net.NoteClient

// Searches magazines by the word, a page (cursor) at a time.
class MagazineSearchResultPresenterImpl(
    val view: MagazineSearchResultFragment,
    val viewModel: MagazineSearchResultViewModel,
) {
    var keyword: String? = null
    private var cursor: String? = null

    fun fetchResults(keyword: String?) {
        this.keyword = keyword
        fetch(1)
    }

    fun fetch(page: Int) {
        val word = keyword
        // No request is made until a non-empty keyword is set.
        if (word.isNullOrEmpty()) return
        if (page == 1) cursor = null
        // Returns before touching any flag when the fragment is detached.
        val context = view.context ?: return
        viewModel.isFetching.value = true
        viewModel.failToLoad.value = false
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = NoteClient.builder(context).fetchSearchesMagazine(word, cursor).data
                viewModel.adapter.value?.let { adapter ->
                    if (page == 1) adapter.clear()
                    adapter.addAll(response?.magazineContent?.contents.orEmpty())
                    // Counts the whole list, so a later page with no results does not mark a list
                    // that already has items as empty.
                    viewModel.isEmpty.value = adapter.items.isEmpty()
                }
                // Left unchanged when the request throws.
                cursor = response?.magazineCursor
            } catch (e: Throwable) {
                viewModel.failToLoad.value = true
            }
            viewModel.isFetching.value = false
        }
    }
}
