package mu.note.presentation.setting

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Two-factor login by SMS: on or off.
class SecurityViewModel : ViewModel() {
    val toggleChecked = MutableLiveData(false)
    val toggleClickListener = MutableLiveData<View.OnClickListener>()
    val contentFrameVisible = MutableLiveData(false)
    val optionsLayoutVisible = MutableLiveData(false)
}
