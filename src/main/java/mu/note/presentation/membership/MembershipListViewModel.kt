package mu.note.presentation.membership

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// The joined-memberships page: pull to reload and its progress.
class MembershipListViewModel : ViewModel() {
    /**
     * Set by the activity to reload the WebView; refreshing turns false when a page finishes.
     */
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val refreshing = MutableLiveData(false)
}
