/*
 * LiveData state of one own-note tab: its type, adapter and loader, set by the fragment, and the
 * flags the load closure updates.
 */
package mu.note.presentation.ownNote.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.ownNote.OwnNoteListAdapter
import mu.note.model.ownNote.OwnNoteType
import mu.note.util.EndlessScrollLoadingBuilder

// One tab of own notes: which kind it lists and its loading state.
class OwnNoteContentListViewModel : ViewModel() {
    @JvmField val ownNoteType = MutableLiveData<OwnNoteType>()
    @JvmField val adapter = MutableLiveData<OwnNoteListAdapter>()
    @JvmField val loadingBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
    @JvmField val isRefreshing = MutableLiveData(false)
    /**
     * The load closure sets these three empty flags to the same value each time.
     */
    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val isEmptyVisible = MutableLiveData(false)
    @JvmField val isEmptyList = MutableLiveData(false)
    @JvmField val isLoading = MutableLiveData(false)
    /**
     * True only after a failed first page.
     */
    @JvmField val isLoadingError = MutableLiveData(false)
    /**
     * Both listeners restart loading from page 1.
     */
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryClick = MutableLiveData<View.OnClickListener>()
}
