package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PasswordSettingsViewModel : ViewModel() {
    val password = MutableLiveData<String?>()
    val passwordError = MutableLiveData<String?>()
    val passwordInputWatcher = MutableLiveData<TextWatcher>()
    val progress = MutableLiveData(false)
    val onSubmitEnabled = MutableLiveData(false)
    val onSubmit = MutableLiveData<View.OnClickListener>()
}
