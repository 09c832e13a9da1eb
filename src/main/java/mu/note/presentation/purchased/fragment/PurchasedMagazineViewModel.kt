/*
 * Shared by the fragment and its presenter: the fragment supplies the adapter and the two
 * listeners, and the presenter sets the three flags around each fetch.
 */
package mu.note.presentation.purchased.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.magazine.MagazineListAdapter

// The magazines the reader bought.
class PurchasedMagazineViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<MagazineListAdapter>()
    /**
     * True from the start of a fetch until its result or error arrives.
     */
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val showEmpty = MutableLiveData(false)
    @JvmField val showError = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryListener = MutableLiveData<View.OnClickListener>()
}
