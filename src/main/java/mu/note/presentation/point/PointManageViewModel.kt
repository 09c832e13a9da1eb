package mu.note.presentation.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.model.point.PointBalanceSummary

class PointManageViewModel : ViewModel() {
    // --- LiveData for UI state and data ---
    val balanceSummary = MutableLiveData<PointBalanceSummary?>(null)
    val refreshing = MutableLiveData(false)
    val empty = MutableLiveData(false)
    val error = MutableLiveData(false)
    val adapter = MutableLiveData<Any?>(null)
    val transactionList = MutableLiveData<Any?>()
    val scrollLoadingBuilder = MutableLiveData<Any?>()
    val selectedItem = MutableLiveData<Any?>()
    val errorMessage = MutableLiveData<Any?>()
    val toastMessage = MutableLiveData<Any?>()
    val navigationEvent = MutableLiveData<Any?>()
    val upperLinkClickListener = MutableLiveData<View.OnClickListener?>()
    val lowerLinkClickListener = MutableLiveData<View.OnClickListener?>()
    val actionButtonClickListener = MutableLiveData<View.OnClickListener?>()
    val retryClickListener = MutableLiveData<View.OnClickListener?>()
    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener?>()
}
