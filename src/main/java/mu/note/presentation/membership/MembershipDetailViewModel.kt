/*
 * Holds pull-to-refresh state for a membership screen: whether a refresh runs, and the listener
 * for its refresh layout.
 */
package mu.note.presentation.membership

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MembershipDetailViewModel : ViewModel() {
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
}
