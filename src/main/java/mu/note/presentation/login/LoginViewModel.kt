package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {
    val mailAddress = MutableLiveData<String>()
    val email: MutableLiveData<String> = mailAddress
    val password = MutableLiveData<String>()

    val isEmailValid = MutableLiveData(false)
    val isPasswordValid = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    val isIdValid: MutableLiveData<Boolean> = isEmailValid

    // Log in is possible once both fields are filled (LoginStateObserver keeps it up to date).
    val isLoginEnabled = MutableLiveData(false)
    val submitEnabled: MutableLiveData<Boolean> = isLoginEnabled

    val firebaseToken = MutableLiveData<String?>()
    val firebaseId = MutableLiveData<String?>()

    val passwordVisibility = MutableLiveData(true)
    // The X (top) and Google (bottom) sign-in buttons, as Remote Config allows them.
    val topVisibility = MutableLiveData(false)
    val bottomVisibility = MutableLiveData(false)
    val dividerVisibility = MutableLiveData(false)

    val mailAddressWatcher = MutableLiveData<TextWatcher>()
    val passwordWatcher = MutableLiveData<TextWatcher>()
    val submitClickListener = MutableLiveData<View.OnClickListener>()
    val titleClickListener = MutableLiveData<View.OnClickListener>()
    val topImageClickListener = MutableLiveData<View.OnClickListener>()
    val bottomImageClickListener = MutableLiveData<View.OnClickListener>()
    val footerClickListener = MutableLiveData<View.OnClickListener>()
}
