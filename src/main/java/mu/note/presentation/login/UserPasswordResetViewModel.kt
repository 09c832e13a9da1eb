package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserPasswordResetViewModel : ViewModel() {
    val email = MutableLiveData<String?>()
    val emailError = MutableLiveData<String?>()
    val emailWatcher = MutableLiveData<TextWatcher>()
    val isLoading = MutableLiveData(false)
    val isSendEnabled = MutableLiveData(false)
    val onSendClick = MutableLiveData<View.OnClickListener>()
}
