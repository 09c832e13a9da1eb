/*
 * Holds the login form as LiveData for a layout binding. Several names are aliases bound to the
 * very same object, so a write through one is seen through the other: email is mailAddress,
 * isIdValid is isEmailValid, and submitEnabled is isLoginEnabled.
 */
package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {
    @JvmField val mailAddress = MutableLiveData<String>()
    val email: MutableLiveData<String> = mailAddress
    @JvmField val password = MutableLiveData<String>()

    val isEmailValid = MutableLiveData(false)
    val isPasswordValid = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    val isIdValid: MutableLiveData<Boolean> = isEmailValid

    // Log in is possible once both fields are filled (LoginStateObserver keeps it up to date).
    val isLoginEnabled = MutableLiveData(false)
    @JvmField val submitEnabled: MutableLiveData<Boolean> = isLoginEnabled

    /**
     * Nullable, and null until something sets them.
     */
    val firebaseToken = MutableLiveData<String?>()
    val firebaseId = MutableLiveData<String?>()

    /**
     * Starts true, unlike the other visibility flags.
     */
    @JvmField val passwordVisibility = MutableLiveData(true)
    // The X (top) and Google (bottom) sign-in buttons, as Remote Config allows them.
    @JvmField val topVisibility = MutableLiveData(false)
    @JvmField val bottomVisibility = MutableLiveData(false)
    @JvmField val dividerVisibility = MutableLiveData(false)

    /**
     * Watchers and listeners are LiveData so the binding attaches whatever is set later, after
     * inflation.
     */
    @JvmField val mailAddressWatcher = MutableLiveData<TextWatcher>()
    @JvmField val passwordWatcher = MutableLiveData<TextWatcher>()
    @JvmField val submitClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val titleClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val topImageClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val bottomImageClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val footerClickListener = MutableLiveData<View.OnClickListener>()
}
