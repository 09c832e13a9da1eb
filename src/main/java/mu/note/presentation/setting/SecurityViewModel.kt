package mu.note.presentation.setting

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Two-factor login by SMS: on or off.
class SecurityViewModel : ViewModel() {
    @JvmField val toggleChecked = MutableLiveData(false)
    @JvmField val toggleClickListener = MutableLiveData<View.OnClickListener>()
    /**
     * Both stay false until refresh runs: the content frame shows during the fetch and the options
     * layout after it.
     */
    @JvmField val contentFrameVisible = MutableLiveData(false)
    @JvmField val optionsLayoutVisible = MutableLiveData(false)
}
