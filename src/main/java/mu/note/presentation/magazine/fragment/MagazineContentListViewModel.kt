/*
 * Loading, empty and error flags set by the page callback, plus the adapter and listeners the
 * fragment supplies for the layout binding.
 */
package mu.note.presentation.magazine.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.magazine.MagazineListAdapter

// One list of magazines (own, followed, editable or readable).
class MagazineContentListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<MagazineListAdapter>()
    @JvmField val isLoading = MutableLiveData(false)
    /**
     * The page callback sets isEmpty and emptyList together, true only when page 1 comes back
     * empty.
     */
    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val isError = MutableLiveData(false)
    @JvmField val emptyList = MutableLiveData(false)
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val refreshing = MutableLiveData(false)
    /**
     * The fragment fills both listeners, and each reloads page 1.
     */
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryClickListener = MutableLiveData<View.OnClickListener>()
}
