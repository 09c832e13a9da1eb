/*
 * Holds the observable state the magazine list layout binds to. CreatorMagazineListFragment sets
 * every field, including the adapter and both listeners, and updates the three flags as pages
 * load.
 */
package mu.note.presentation.creator.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.recyclerview.CreatorMagazineAdapter

// A creator's Magazines tab.
class CreatorMagazineListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<CreatorMagazineAdapter>()
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val isLoadingError = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryClickListener = MutableLiveData<View.OnClickListener>()
}
