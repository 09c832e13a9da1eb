package mu.note.presentation.discovery.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.timeline.DiscoveryAdapter

class DiscoveryViewModel : ViewModel() {
    val adapter = MutableLiveData<DiscoveryAdapter>()
    val isRefreshing = MutableLiveData(false)
    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val chipClickListener = MutableLiveData<View.OnClickListener>()
}
