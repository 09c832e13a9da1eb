/*
 * Holds the state the fee layout binds to: whether the page is loading, and what pull-to-refresh
 * does.
 */
package mu.note.presentation.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FeeManageViewModel : ViewModel() {
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val onRefreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
}
