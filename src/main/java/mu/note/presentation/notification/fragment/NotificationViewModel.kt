package mu.note.presentation.notification.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NotificationViewModel : ViewModel() {
    val isRefreshEnabled = MutableLiveData(true)
    val isRefreshing = MutableLiveData(false)
    val loadingErrorVisible = MutableLiveData(false)
    val webViewVisible = MutableLiveData(false)

    // Asks to allow push notifications while they are off.
    val suggestionHeaderVisible = MutableLiveData(false)

    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val retryClickListener = MutableLiveData<View.OnClickListener>()
}
