package mu.note.presentation.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
}
