package mu.note.presentation.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.point.PurchasePointAdapter
import mu.note.model.point.PointBalance

class PointChargeViewModel : ViewModel() {
    val list = MutableLiveData<PurchasePointAdapter>()
    val remaining = MutableLiveData<PointBalance?>()
    val balance = MutableLiveData(false)
    val selectedProduct = MutableLiveData<String?>()
}
