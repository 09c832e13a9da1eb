/*
 * Holds the pack list adapter and the balance passed to PointChargeActivity.
 */
package mu.note.presentation.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.point.PurchasePointAdapter
import mu.note.model.point.PointBalance

class PointChargeViewModel : ViewModel() {
    @JvmField val list = MutableLiveData<PurchasePointAdapter>()
    @JvmField val remaining = MutableLiveData<PointBalance?>()
    /**
     * Whether a balance was passed, not its amount.
     */
    @JvmField val balance = MutableLiveData(false)
    val selectedProduct = MutableLiveData<String?>()
}
