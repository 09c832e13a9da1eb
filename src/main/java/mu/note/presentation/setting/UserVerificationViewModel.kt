/*
 * Several fields here are one LiveData object under two names, so a write through either name is
 * seen through both: code and codeInput, codeMessage and errorMessage, isLoading and loading.
 */
package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The password asked again before a sensitive setting is changed.
class UserVerificationViewModel : ViewModel() {
    val codeInput = MutableLiveData<String?>()
    @JvmField val code: MutableLiveData<String?> = codeInput
    val isInputValid = MutableLiveData(false)
    /**
     * Separate from isInputValid; the TextWatcher sets only isInputValid.
     */
    @JvmField val isSubmitEnabled = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    @JvmField val codeMessage: MutableLiveData<String?> = errorMessage
    @JvmField val isCodeMessageVisible = MutableLiveData(false)
    val loading = MutableLiveData(false)
    @JvmField val isLoading: MutableLiveData<Boolean> = loading
    @JvmField val codeWatcher = MutableLiveData<TextWatcher>()
    @JvmField val onSubmitClick = MutableLiveData<View.OnClickListener>()
    @JvmField val onActionTextClick = MutableLiveData<View.OnClickListener>()
}
