/*
 * Loads creator search results into the adapter held by the view model, sending the cursor from
 * each response with the next request. Page 1 resets the cursor and empties the list. Errors go to
 * the fragment's showError.
 */
package mu.note.presentation.search.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.net.NoteClient
import mu.note.tracking.EventTracker

// Searches creators by the word, a page (cursor) at a time.
class UserSearchResultPresenterImpl(
    val view: UserSearchResultFragment,
    val viewModel: UserSearchResultViewModel,
) {
    var eventTracker: EventTracker? = null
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
        val context = view.context ?: return
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = NoteClient.builder(context).fetchSearchesUser(word, cursor).data
                // With no adapter set, the response is dropped and the cursor stays as it was.
                val adapter = viewModel.adapter.value ?: return@launch
                if (page == 1) adapter.clear()
                adapter.addAll(response?.userContent?.contents.orEmpty())
                cursor = response?.userCursor
            } catch (e: Throwable) {
                view.showError(e)
            }
        }
    }
}
