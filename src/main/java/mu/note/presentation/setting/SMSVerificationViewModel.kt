/*
 * State the SMS code screen binds to, including the listeners it attaches to its views.
 */
package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.creator.User
import mu.note.model.mfa.CountryCode

// The six-digit SMS code, for a two-factor login (MFA mode) or to verify a phone number.
class SMSVerificationViewModel : ViewModel() {
    val user = MutableLiveData<User?>()
    val isMfaMode = MutableLiveData(false)
    val mfaToken = MutableLiveData<String?>()
    val selectedCountryCode = MutableLiveData<CountryCode?>()
    val phoneNumberInput = MutableLiveData<String?>()
    /**
     * The same LiveData object as phoneNumberInput, so a write through either name is seen through
     * both.
     */
    val phoneNumber: MutableLiveData<String?> = phoneNumberInput

    val smsCodeInput = MutableLiveData<String?>()
    /**
     * Alias of smsCodeInput, just as phoneNumber is of phoneNumberInput.
     */
    val smsCode: MutableLiveData<String?> = smsCodeInput
    val hasInput = MutableLiveData(false)
    /**
     * Alias of hasInput: the button is enabled exactly when hasInput is true.
     */
    val authenticateEnabled: MutableLiveData<Boolean> = hasInput

    val loading = MutableLiveData(false)
    /**
     * isLoading and loadingVisible both alias loading, so one write changes all three.
     */
    val isLoading: MutableLiveData<Boolean> = loading
    val loadingVisible: MutableLiveData<Boolean> = loading

    /**
     * The listeners are kept in LiveData, so the layout attaches whichever one is set here.
     */
    val smsCodeTextWatcher = MutableLiveData<TextWatcher>()
    val editorActionListener = MutableLiveData<TextView.OnEditorActionListener>()
    val authenticateClickListener = MutableLiveData<View.OnClickListener>()
    val upperLinkClickListener = MutableLiveData<View.OnClickListener>()
    val lowerLinkClickListener = MutableLiveData<View.OnClickListener>()
}
