/*
 * Runs the search screen: it loads saved search words and type-ahead suggestions from the two
 * repositories and writes the results into the view model's observable values, then handles
 * deletes, submits and suggestion taps. Every request starts its own coroutine on the Main
 * dispatcher. The suspend work lives in closure classes that take this presenter and a callback. A
 * failed request reaches the callback as null or false instead of throwing. Navigation and submit
 * cast the view to SearchActivity, so the view must be that activity.
 */
package mu.note.presentation.search

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTag
import mu.note.model.search.SearchTypeAheadContent
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.repository.SearchHistoriesRepository
import mu.note.repository.SearchesRepository
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer

class SearchPresenterImpl(
    val view: SearchView,
    val viewModel: SearchViewModel,
    val inputRowViewModel: SearchInputRowViewModel,
    val searchesRepository: SearchesRepository,
    val searchHistoriesRepository: SearchHistoriesRepository
) : SearchPresenter {

    /**
     * Optional tracker; while it is null, the tap and submit events are simply not sent.
     */
    var eventTracker: EventTracker? = null

    var searching = false

    var searchFromHistory = false

    /**
     * A failed load arrives as null and becomes an empty list, so an error shows the same
     * empty-history state as having no saved words.
     */
    fun fetchSearchHistory() {
        CoroutineScope(Dispatchers.Main).launch(
            block = SearchPresenterImplFetchSearchHistoryClosure(this) { words -> showSearchHistory(words.orEmpty()) }
        )
    }

    /**
     * The two visibility flags are always opposite. If the adapter is not set yet, only the items
     * are skipped and the flags still update.
     */
    fun showSearchHistory(words: List<String>) {
        viewModel.historyAdapter.value?.setItems(words)
        viewModel.historyListVisible.value = words.isNotEmpty()
        viewModel.emptyHistoryVisible.value = words.isEmpty()
    }

    // Looks up creators and hashtags for the word being typed.
    fun fetchTypeAhead(keyword: String) {
        // An empty keyword hides the suggestions, shows the history and returns before any
        // request, so clearing the box never hits the repository.
        viewModel.isTypeAheadShown.value = keyword.isNotEmpty()
        viewModel.typeAheadScrollVisible.value = keyword.isNotEmpty()
        viewModel.historyContainerVisible.value = keyword.isEmpty()
        if (keyword.isEmpty()) return
        // The user and hashtag lookups run independently. When one fails it yields null, which
        // becomes an empty list and hides only that section's title and list.
        CoroutineScope(Dispatchers.Main).launch(block = SearchPresenterImplFetchTypeAheadUserClosure({ content ->
            val users = content?.contents.orEmpty()
            viewModel.firstTypeAheadAdapter.value?.setItems(users)
            viewModel.firstTypeAheadTitleVisible.value = users.isNotEmpty()
            viewModel.firstTypeAheadListVisible.value = users.isNotEmpty()
        }, this, keyword))
        CoroutineScope(Dispatchers.Main).launch(block = SearchPresenterImplFetchTypeAheadHashTagClosure({ content ->
            val hashTags = content?.contents.orEmpty()
            viewModel.secondTypeAheadAdapter.value?.setItems(hashTags)
            viewModel.secondTypeAheadTitleVisible.value = hashTags.isNotEmpty()
            viewModel.secondTypeAheadListVisible.value = hashTags.isNotEmpty()
        }, this, keyword))
    }

    fun deleteSearchHistory(word: String) = onSearchHistoryWordDeleteTapped(word)

    /**
     * Throws ClassCastException if the view is not a SearchActivity.
     */
    fun submitSearch(text: String) = (view as SearchActivity).search(text)

    /**
     * True only when the selected item, its user holder and the user inside it are all non-null.
     */
    override fun hasSelectedUser(): Boolean {
        val selectedUser = viewModel.selectedItem.value?.user?.value
        return selectedUser != null
    }

    override fun onSearchHistoryAllDeleteTapped() {
        // The callback is built before launch, so each tap gets its own instance tied to this
        // presenter.
        val callback: (Boolean) -> Unit = SearchPresenterImplOnSearchHistoryAllDeleteTappedClosure(this)
        CoroutineScope(Dispatchers.Main).launch {
            // A failure inside the success callback is also reported as a failure
            try {
                searchHistoriesRepository.deleteSearchHistoryAll()
                callback(true)
            } catch (e: Throwable) {
                callback(false)
            }
        }
    }

    override fun onSearchHistoryWordDeleteTapped(word: String) {
        val callback: (Boolean) -> Unit = SearchPresenterImplOnSearchHistoryWordDeleteTappedClosure(this, word)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                searchHistoriesRepository.deleteSearchHistory(word = word)
                callback(true)
            } catch (e: Throwable) {
                callback(false)
            }
        }
    }

    /**
     * The soft keyboard is hidden first, even when the search text ends up empty.
     */
    override fun onSearchRequestCaught(text: String) {
        view.hideSoftInput()

        // For example, selected user urlName "abc" and text "cats" give "from:@abc cats". Without
        // a user, or with an empty urlName, the text is used as typed.
        val selectedUserUrlName = viewModel.selectedItem.value?.user?.value?.urlName.orEmpty()
        // 送信時にselectedUserに値が入っていて、UTLNameが0文字以上だったらテキストを更新(届けるときは`from:@ `を付加)
        val searchText = if (hasSelectedUser() && selectedUserUrlName.isNotEmpty()) {
            "from:@$selectedUserUrlName $text"
        } else {
            text
        }

        // Stored only if a selected item exists; otherwise the composed text is dropped here.
        viewModel.selectedItem.value?.searchText?.value = searchText
        inputRowViewModel.submitEnabled.value = searchText.isNotEmpty()

        // Saving to history and tracking happen only for a logged-in user with non-empty search
        // text; guests still reach the state reset below.
        if (AccountService.isLoggedIn() && searchText.isNotEmpty()) {
            val callback = SearchPresenterImplOnSearchRequestCaughtClosure(this)
            // The history is registered with the text as typed, without the `from:@` prefix
            CoroutineScope(Dispatchers.Main).launch(
                block = SearchPresenterImplRegisterSearchHistoryClosure(this, text, callback)
            )
            eventTracker?.let { tracker ->
                val bundle = Bundle()
                // The event logs the raw typed text, not the prefixed one.
                bundle.putString("search_word", text)
                tracker.sendEvent(bundle, "send_search_request")
            }
        }
        // These state updates run on every submit, whatever the login state or text.
        viewModel.isLoading.value = true
        viewModel.isSearching.value = false
        viewModel.isTypeAheadShown.value = false
        searching = false
    }

    /**
     * A user suggestion opens the creator page, with a referrer that carries the current search
     * text. A hashtag opens its article list by name. Any other content type does nothing.
     */
    override fun onTypeAheadContentTapped(content: SearchTypeAheadContent) {
        when (content) {
            is User -> {
                eventTracker?.let { tracker ->
                    val bundle = Bundle()
                    EventTracker.addUserParams(bundle, content)
                    tracker.sendEvent(bundle, "tap_search_type_ahead_user")
                }
                (view as SearchActivity).startActivity(
                    CreatorActivity.createIntent(
                        view,
                        Referrer.make(
                            from = "note",
                            keyword = viewModel.selectedItem.value?.searchText?.value.orEmpty()
                        ),
                        content
                    )
                )
            }
            is HashTag -> {
                eventTracker?.let { tracker ->
                    val bundle = Bundle()
                    bundle.putString("hashtag_name", content.name)
                    tracker.sendEvent(bundle, "tap_search_type_ahead_hashtag")
                }
                (view as SearchActivity).startActivity(
                    HashTagArticleListActivity.createIntent(
                        context = view,
                        name = content.name,
                        null
                    )
                )
            }
            else -> {
                return
            }
        }
    }
}
