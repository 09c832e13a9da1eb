/*
 * Holds the hashtag list screen's state: adapter, scroll helpers, loading, empty and error flags,
 * listeners, and two empty-text flags derived from empty and the mode.
 */
package mu.note.presentation.hashTag.fragment

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.HashTagArticleListAdapter
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

class HashTagArticleContentViewModel : ViewModel() {
    // True when the tab shows search results instead of a hashtag's notes.
    var isSearchMode = false
    @JvmField val adapter = MutableLiveData<HashTagArticleListAdapter>()
    @JvmField val endlessScrollBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
    @JvmField val scrollListener = MutableLiveData<RecyclerVisibleCalculationScrollListener>()
    @JvmField val loading = MutableLiveData(false)
    @JvmField val empty = MutableLiveData(false)
    @JvmField val error = MutableLiveData(false)
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isRefreshing = MutableLiveData(false)
    // The empty text of a hashtag's notes, or of a search's.
    @JvmField val articleListVisibility = MediatorLiveData(false).apply { addSource(empty) { value = it && !isSearchMode } }
    /**
     * Each mediator reads isSearchMode only when empty changes, so the mode must be set before the
     * first empty update: empty true in hashtag mode gives articleListVisibility true and
     * searchListVisibility false.
     */
    @JvmField val searchListVisibility = MediatorLiveData(false).apply { addSource(empty) { value = it && isSearchMode } }
    /**
     * Set by the fragment to reload page 1.
     */
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryListener = MutableLiveData<View.OnClickListener>()
}
