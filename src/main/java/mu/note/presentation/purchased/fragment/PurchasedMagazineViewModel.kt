package mu.note.presentation.purchased.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.magazine.MagazineListAdapter

// The magazines the reader bought.
class PurchasedMagazineViewModel : ViewModel() {
    val adapter = MutableLiveData<MagazineListAdapter>()
    val refreshing = MutableLiveData(false)
    val showEmpty = MutableLiveData(false)
    val showError = MutableLiveData(false)
    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val retryListener = MutableLiveData<View.OnClickListener>()
}
