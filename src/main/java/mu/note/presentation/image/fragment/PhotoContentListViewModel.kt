/*
 * Holds a photo list's adapter, refresh spinner state, empty-text flag and refresh listener for
 * data binding.
 */
package mu.note.presentation.image.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.image.PhotoListAdapter

// A list of the user's photos.
class PhotoContentListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<PhotoListAdapter>()
    @JvmField val isRefreshing = MutableLiveData(false)
    /**
     * Set by the presenter after each load.
     */
    @JvmField val isVisibleEmptyPhotoText = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
}
