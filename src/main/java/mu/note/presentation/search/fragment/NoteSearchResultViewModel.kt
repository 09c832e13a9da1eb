/*
 * Holds the note results tab's state: NoteSearchResultPresenterImpl sets the flags, the listeners
 * and the search item, and reads the adapter from notes.
 */
package mu.note.presentation.search.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.search.NoteSearchResultListAdapter
import mu.note.presentation.search.SearchItemViewModel

// The notes found for the searched word.
class NoteSearchResultViewModel : ViewModel() {
    /**
     * Also reachable through adapter below; both names return this one object.
     */
    @JvmField val notes = MutableLiveData<NoteSearchResultListAdapter>()
    @JvmField val searchItem = MutableLiveData<SearchItemViewModel>()
    @JvmField val isRefreshing = MutableLiveData(false)
    /**
     * True only after a first page comes back empty.
     */
    @JvmField val emptyViewVisible = MutableLiveData(false)
    @JvmField val loadingErrorVisible = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryClickListener = MutableLiveData<View.OnClickListener>()

    // The observers name the list's adapter so.
    val adapter: MutableLiveData<NoteSearchResultListAdapter> get() = notes
}
