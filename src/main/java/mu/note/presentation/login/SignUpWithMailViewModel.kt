/*
 * Holds the sign-up form as LiveData. Every alias is assigned the very object of its source field,
 * so a layout and a presenter that use different names share one value and one set of observers.
 */
package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The sign-up form: note ID (the layout's user name field), password and mail address (its third field).
class SignUpWithMailViewModel : ViewModel() {
    val noteId = MutableLiveData<String?>()
    @JvmField val userName: MutableLiveData<String?> = noteId
    val noteIdError = MutableLiveData<String?>()
    @JvmField val userNameError: MutableLiveData<String?> = noteIdError
    val isNoteIdValid = MutableLiveData(false)
    /**
     * Starts false, so the suggestion is hidden at first.
     */
    val hasInitialNoteId = MutableLiveData(false)
    @JvmField val suggestionVisible: MutableLiveData<Boolean> = hasInitialNoteId

    @JvmField val password = MutableLiveData<String?>()
    @JvmField val passwordError = MutableLiveData<String?>()
    val isPasswordValid = MutableLiveData(false)

    val mailAddress = MutableLiveData<String?>()
    @JvmField val confirmPassword: MutableLiveData<String?> = mailAddress
    val mailAddressError = MutableLiveData<String?>()
    @JvmField val confirmPasswordError: MutableLiveData<String?> = mailAddressError
    val isMailAddressValid = MutableLiveData(false)

    /**
     * isLoading and isSigningUp are separate flags; the sign-up closure clears both.
     */
    @JvmField val isLoading = MutableLiveData(false)
    val isSigningUp = MutableLiveData(false)

    /**
     * These follow the note ID's and the mail address's validity, being the same objects.
     */
    val isNicknameValid: MutableLiveData<Boolean> = isNoteIdValid
    val isTermsRead: MutableLiveData<Boolean> = isMailAddressValid

    // Sign-up is possible once all three fields are valid (LoginStateObserver keeps it up to date).
    val isSignUpEnabled = MutableLiveData(false)
    /**
     * Starts false, so the form begins unable to continue.
     */
    @JvmField val canContinue: MutableLiveData<Boolean> = isSignUpEnabled

    /**
     * Watchers and listeners are LiveData so the binding attaches whatever is set later.
     */
    @JvmField val userNameWatcher = MutableLiveData<TextWatcher>()
    @JvmField val passwordWatcher = MutableLiveData<TextWatcher>()
    @JvmField val confirmPasswordWatcher = MutableLiveData<TextWatcher>()
    @JvmField val continuePressed = MutableLiveData<View.OnClickListener>()
    @JvmField val actionPressed = MutableLiveData<View.OnClickListener>()
}
