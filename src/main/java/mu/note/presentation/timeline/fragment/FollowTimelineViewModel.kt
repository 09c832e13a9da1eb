package mu.note.presentation.timeline.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.timeline.FollowTimelineAdapter

class FollowTimelineViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<FollowTimelineAdapter>()

    // The first page is loading: the swipe-refresh spinner shows it.
    val loading = MutableLiveData(false)
    /**
     * Same LiveData object as loading under the name the layout binds, so setting either one
     * changes both.
     */
    @JvmField val isRefreshing: MutableLiveData<Boolean> = loading

    // The first page failed with nothing to show: the retry view.
    val errorVisible = MutableLiveData(false)
    /**
     * Another name for errorVisible: one shared object, not a copy.
     */
    @JvmField val isLoadingSwytched: MutableLiveData<Boolean> = errorVisible

    // No followed creator has posted.
    val emptyVisible = MutableLiveData(false)
    /**
     * Another name for emptyVisible, shared the same way.
     */
    @JvmField val isEmptyTimeline: MutableLiveData<Boolean> = emptyVisible

    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryListener = MutableLiveData<View.OnClickListener>()
}
