package mu.note.presentation.magazine

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The paid part of the magazine editor: whether it is sold and at what price.
class EditMagazinePaidViewModel : ViewModel() {
    /**
     * paidLive and contentVisibleObjectModel both follow the editor's isPaid through the
     * activity's observer.
     */
    @JvmField val paidLive = MutableLiveData(false)
    @JvmField val priceLive = MutableLiveData<String>()
    /**
     * Nothing here reads or writes paidItems.
     */
    @JvmField val paidItems = MutableLiveData(false)
    @JvmField val contentVisibleObjectModel = MutableLiveData(false)
    /**
     * This becomes true once the price field gains focus, and stays so.
     */
    @JvmField val volumeDemand = MutableLiveData(false)
    @JvmField val priceFocus = MutableLiveData<View.OnFocusChangeListener>()
    @JvmField val inviteUserButton = MutableLiveData<View.OnClickListener>()
    @JvmField val listener = MutableLiveData<CompoundButton.OnCheckedChangeListener>()

    // The code names the same two values under these names too.
    val isPaidLiveData: MutableLiveData<Boolean> get() = paidLive
    val priceLiveData: MutableLiveData<String> get() = priceLive
    val price: MutableLiveData<String> get() = priceLive
}
