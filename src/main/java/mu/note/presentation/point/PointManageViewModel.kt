/*
 * Holds the point screen's UI state as MutableLiveData. The presenter sets balanceSummary,
 * refreshing, empty and error, and reads adapter and scrollLoadingBuilder.
 */
package mu.note.presentation.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.model.point.PointBalanceSummary

class PointManageViewModel : ViewModel() {
    // --- LiveData for UI state and data ---
    @JvmField val balanceSummary = MutableLiveData<PointBalanceSummary?>(null)
    /**
     * The presenter clears empty and error at the start of every history fetch, and raises
     * refreshing only for page 1.
     */
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val empty = MutableLiveData(false)
    @JvmField val error = MutableLiveData(false)
    /**
     * Typed Any?, so the presenter casts it to PointHistoryAdapter. While it is null, those safe
     * calls do nothing.
     */
    @JvmField val adapter = MutableLiveData<Any?>(null)
    val transactionList = MutableLiveData<Any?>()
    /**
     * The presenter casts this to EndlessScrollLoadingBuilder and resets it on each page-1 fetch.
     */
    val scrollLoadingBuilder = MutableLiveData<Any?>()
    val selectedItem = MutableLiveData<Any?>()
    val errorMessage = MutableLiveData<Any?>()
    val toastMessage = MutableLiveData<Any?>()
    val navigationEvent = MutableLiveData<Any?>()
    @JvmField val upperLinkClickListener = MutableLiveData<View.OnClickListener?>()
    @JvmField val lowerLinkClickListener = MutableLiveData<View.OnClickListener?>()
    @JvmField val actionButtonClickListener = MutableLiveData<View.OnClickListener?>()
    @JvmField val retryClickListener = MutableLiveData<View.OnClickListener?>()
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener?>()
}
