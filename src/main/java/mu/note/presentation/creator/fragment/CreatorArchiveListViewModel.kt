/*
 * Holds the Archives tab's binding state: the adapter, the refresh spinner, the empty and error
 * views, and the refresh and retry listeners that the fragment supplies.
 */
package mu.note.presentation.creator.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.recyclerview.CreatorArchiveAdapter

// A creator's Archives tab: their notes counted by month.
class CreatorArchiveListViewModel : ViewModel() {
    @JvmField val noteAdapter = MutableLiveData<CreatorArchiveAdapter>()
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val emptyNoticeViewShow = MutableLiveData(false)
    @JvmField val loadingErrorViewShow = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val emptyNoteClickListener = MutableLiveData<View.OnClickListener>()
}
