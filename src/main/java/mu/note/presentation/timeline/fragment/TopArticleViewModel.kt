package mu.note.presentation.timeline.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.timeline.TopArticleAdapter

class TopArticleViewModel : ViewModel() {
    val adapter = MutableLiveData<TopArticleAdapter>()
    val buttonClick = MutableLiveData<View.OnClickListener>()
    val errorVisibility = MutableLiveData(false)
    val headerVisibility = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val reloadListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val retryListener = MutableLiveData<View.OnClickListener>()
}
