package mu.note.presentation.point

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The social discount of a note: the linked X account, the post to share, and the discounted purchase.
class NoteSocialDiscountViewModel : ViewModel() {
    /**
     * handle is the X account's nickname, and displayName is the user's nickname.
     */
    val handle = MutableLiveData<String>()
    val displayName = MutableLiveData<String>()
    val discountText = MutableLiveData<String>()
    val isConnected = MutableLiveData(false)
    val isChecked = MutableLiveData(false)
    val firstButtonVisible = MutableLiveData(false)
    val secondButtonVisible = MutableLiveData(false)
    val fourthButtonListener = MutableLiveData<View.OnClickListener>()
    val discountListener = MutableLiveData<View.OnClickListener>()
    val footerText = MutableLiveData<String>()
    /**
     * Shown only when the note is a campaign target.
     */
    val discountVisible = MutableLiveData(false)
    val buttonListener = MutableLiveData<View.OnClickListener>()
    val purchaseCount = MutableLiveData<Int>()
}
