/*
 * Holds the purchase-history screen's refresh state: a loading flag that starts false, and the
 * activity's reload listener.
 */
package mu.note.presentation.web.purchaseHistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PurchaseHistoryViewModel : ViewModel() {
    @JvmField val refresh = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener?>()
}
