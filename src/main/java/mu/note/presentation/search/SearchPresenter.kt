/*
 * Actions for the search history, type-ahead and search requests, and whether a user narrows the
 * search.
 */
package mu.note.presentation.search

import mu.note.model.search.SearchTypeAheadContent

interface SearchPresenter {
    fun hasSelectedUser(): Boolean
    fun onSearchHistoryAllDeleteTapped()
    fun onSearchHistoryWordDeleteTapped(word: String)
    fun onSearchRequestCaught(text: String)
    fun onTypeAheadContentTapped(content: SearchTypeAheadContent)
}
