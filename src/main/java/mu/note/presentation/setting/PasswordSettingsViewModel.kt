/*
 * State of the password setting screen: the cleaned password, its error text, a progress flag that
 * guards against repeat submits, and the watcher and submit listener the layout binds.
 */
package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PasswordSettingsViewModel : ViewModel() {
    @JvmField val password = MutableLiveData<String?>()
    @JvmField val passwordError = MutableLiveData<String?>()
    @JvmField val passwordInputWatcher = MutableLiveData<TextWatcher>()
    @JvmField val progress = MutableLiveData(false)
    @JvmField val onSubmitEnabled = MutableLiveData(false)
    @JvmField val onSubmit = MutableLiveData<View.OnClickListener>()
}
