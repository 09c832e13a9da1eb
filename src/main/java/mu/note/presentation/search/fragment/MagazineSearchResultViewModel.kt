/*
 * Holds the magazine tab's state: the fragment sets the adapter and the listeners, the presenter
 * sets isFetching, failToLoad and isEmpty, and the layout binds to them.
 */
package mu.note.presentation.search.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.search.MagazineSearchResultListAdapter
import mu.note.presentation.search.SearchItemViewModel

// The magazines found for the searched word.
class MagazineSearchResultViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<MagazineSearchResultListAdapter>()
    @JvmField val searchItem = MutableLiveData<SearchItemViewModel>()
    @JvmField val isFetching = MutableLiveData(false)
    @JvmField val isEmpty = MutableLiveData(false)
    /**
     * Cleared when each fetch starts and set again only if that fetch throws.
     */
    @JvmField val failToLoad = MutableLiveData(false)
    @JvmField val swipeRefreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val reloadClickListener = MutableLiveData<View.OnClickListener>()
}
