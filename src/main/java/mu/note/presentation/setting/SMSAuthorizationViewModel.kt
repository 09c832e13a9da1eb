package mu.note.presentation.setting

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The "two-factor login is on" screen shows fixed texts only.
class SMSAuthorizationViewModel : ViewModel() {
    // the action button's click, as the layout binds it
    @JvmField val addPressed = MutableLiveData<View.OnClickListener>()
}
