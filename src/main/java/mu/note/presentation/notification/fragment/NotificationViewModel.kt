/*
 * LiveData state of the notifications tab, which NotificationPresenterImpl updates on each load
 * and resume.
 */
package mu.note.presentation.notification.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NotificationViewModel : ViewModel() {
    @JvmField val isRefreshEnabled = MutableLiveData(true)
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val loadingErrorVisible = MutableLiveData(false)
    /**
     * False until a load finishes without a main-frame error, so the WebView stays hidden before
     * that.
     */
    @JvmField val webViewVisible = MutableLiveData(false)

    // Asks to allow push notifications while they are off.
    @JvmField val suggestionHeaderVisible = MutableLiveData(false)

    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryClickListener = MutableLiveData<View.OnClickListener>()
}
