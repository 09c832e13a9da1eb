package mu.note.presentation.creator.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.recyclerview.CreatorMagazineAdapter

// A creator's Magazines tab.
class CreatorMagazineListViewModel : ViewModel() {
    val adapter = MutableLiveData<CreatorMagazineAdapter>()
    val isRefreshing = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val isLoadingError = MutableLiveData(false)
    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val retryClickListener = MutableLiveData<View.OnClickListener>()
}
