/*
 * Holds the search screen's layout state for the activity: visibility flags for the loading,
 * results, history and type-ahead areas, plus the adapters for the history and the two type-ahead
 * lists. SearchActivity sets the adapters and the first flags in onCreate. Every flag starts
 * false, so nothing shows until it is set.
 */
package mu.note.presentation.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.search.SearchHistoryListAdapter
import mu.note.adapter.search.SearchTypeAheadListAdapter

class SearchViewModel : ViewModel() {
    @JvmField val selectedItem = MutableLiveData<SearchInputRowViewModel>()
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isSearching = MutableLiveData(false)
    @JvmField val isTypeAheadShown = MutableLiveData(false)
    @JvmField val resultLayoutVisible = MutableLiveData(false)
    @JvmField val historyContainerVisible = MutableLiveData(false)
    @JvmField val historyListVisible = MutableLiveData(false)
    @JvmField val emptyHistoryVisible = MutableLiveData(false)
    @JvmField val historyAdapter = MutableLiveData<SearchHistoryListAdapter>()
    /**
     * This is the same LiveData instance as isTypeAheadShown, not a copy, so writing either one
     * updates every view bound to both.
     */
    @JvmField val typeAheadScrollVisible = isTypeAheadShown // the type-ahead under the input, as the layout reads it
    @JvmField val firstTypeAheadTitleVisible = MutableLiveData(false)
    @JvmField val firstTypeAheadListVisible = MutableLiveData(false)
    @JvmField val firstTypeAheadAdapter = MutableLiveData<SearchTypeAheadListAdapter>()
    @JvmField val secondTypeAheadTitleVisible = MutableLiveData(false)
    @JvmField val secondTypeAheadListVisible = MutableLiveData(false)
    @JvmField val secondTypeAheadAdapter = MutableLiveData<SearchTypeAheadListAdapter>()
}
