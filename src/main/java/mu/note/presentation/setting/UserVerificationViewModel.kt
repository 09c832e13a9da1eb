package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The password asked again before a sensitive setting is changed.
class UserVerificationViewModel : ViewModel() {
    val codeInput = MutableLiveData<String?>()
    val code: MutableLiveData<String?> = codeInput
    val isInputValid = MutableLiveData(false)
    val isSubmitEnabled = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val codeMessage: MutableLiveData<String?> = errorMessage
    val isCodeMessageVisible = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = loading
    val codeWatcher = MutableLiveData<TextWatcher>()
    val onSubmitClick = MutableLiveData<View.OnClickListener>()
    val onActionTextClick = MutableLiveData<View.OnClickListener>()
}
