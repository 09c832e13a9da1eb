/*
 * Holds the top-article screen's state as LiveData: the adapter, the refresh, retry and
 * search-button listeners, and the refreshing, error and header flags. All three flags start
 * false, and the presenter writes every value.
 */
package mu.note.presentation.timeline.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.timeline.TopArticleAdapter

class TopArticleViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<TopArticleAdapter>()
    @JvmField val buttonClick = MutableLiveData<View.OnClickListener>()
    @JvmField val errorVisibility = MutableLiveData(false)
    @JvmField val headerVisibility = MutableLiveData(false)
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val reloadListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryListener = MutableLiveData<View.OnClickListener>()
}
