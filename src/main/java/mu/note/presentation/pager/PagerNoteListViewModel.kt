/*
 * Holds the list screen's state as LiveData for data binding.
 */
package mu.note.presentation.pager

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.noteList.InterestNoteListAdapter
import mu.note.util.EndlessScrollLoadingBuilder

class PagerNoteListViewModel : ViewModel() {
    @JvmField val groupAdapterLiveData = MutableLiveData<InterestNoteListAdapter>()
    /**
     * The same LiveData object as groupAdapterLiveData, so writing either name updates both.
     */
    val noteListAdapter: MutableLiveData<InterestNoteListAdapter> = groupAdapterLiveData

    // The first page is loading.
    @JvmField val groupAdapterRefreshingLiveData = MutableLiveData(false)
    /**
     * The same object as groupAdapterRefreshingLiveData.
     */
    val isProgressVisible: MutableLiveData<Boolean> = groupAdapterRefreshingLiveData

    // Loading failed: the retry view.
    @JvmField val noRecordsVisible = MutableLiveData(false)
    /**
     * The same object as noRecordsVisible; the fetch closure sets it only when page 1 fails.
     */
    val isErrorVisible: MutableLiveData<Boolean> = noRecordsVisible

    // Nothing to show.
    @JvmField val noRecordsVisibleColour = MutableLiveData(false)

    @JvmField val onRefreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val onReloadNoteListListener = MutableLiveData<View.OnClickListener>()
    /**
     * Set by the activity once the adapter exists.
     */
    val endlessScrollLoadingBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
}
