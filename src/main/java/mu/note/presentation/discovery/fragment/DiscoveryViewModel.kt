/*
 * Holds the state the discovery layout binds to: its adapter, the refreshing flag, the
 * pull-to-refresh listener and the chip click listener.
 */
package mu.note.presentation.discovery.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.timeline.DiscoveryAdapter

class DiscoveryViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<DiscoveryAdapter>()
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val chipClickListener = MutableLiveData<View.OnClickListener>()
}
