package mu.note.presentation.point.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.note.Note
import mu.note.model.point.PointBalance
import mu.note.model.point.PointEntity

// Buying one note: with points while the balance covers the price, else through Play Billing.
class NotePurchaseViewModel : ViewModel() {
    val note = MutableLiveData<Note>()
    val pointBalance = MutableLiveData<PointBalance?>()
    val pointEntityList = MutableLiveData<List<PointEntity>>()
    val requiredPoint = MutableLiveData<Int?>()
    val rewardPoint = MutableLiveData<Int?>()
    /**
     * This starts true, until refreshPointBalance first works out the balance against the price.
     */
    val isPointShortage = MutableLiveData(true)
    val isDiscountApplied = MutableLiveData(false)
    val socialDiscountApplied = MutableLiveData(false)
    val isBillingReady = MutableLiveData(false)
    val isPurchasing = MutableLiveData(false)
    // The purchase's progress: set when it starts, cleared (as isLoading) when it ends
    val isLoading get() = isPurchasing

    fun refreshPointBalance(callback: (() -> Unit)?) {
        // A missing balance or price counts as 0. A total of 250 against 300 is a shortage, and no
        // balance against 300 is one too.
        isPointShortage.value = (pointBalance.value?.total ?: 0) < (requiredPoint.value ?: 0)
        callback?.invoke()
    }
}
