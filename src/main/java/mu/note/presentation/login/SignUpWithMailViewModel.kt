package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The sign-up form: note ID (the layout's user name field), password and mail address (its third field).
class SignUpWithMailViewModel : ViewModel() {
    val noteId = MutableLiveData<String?>()
    val userName: MutableLiveData<String?> = noteId
    val noteIdError = MutableLiveData<String?>()
    val userNameError: MutableLiveData<String?> = noteIdError
    val isNoteIdValid = MutableLiveData(false)
    val hasInitialNoteId = MutableLiveData(false)
    val suggestionVisible: MutableLiveData<Boolean> = hasInitialNoteId

    val password = MutableLiveData<String?>()
    val passwordError = MutableLiveData<String?>()
    val isPasswordValid = MutableLiveData(false)

    val mailAddress = MutableLiveData<String?>()
    val confirmPassword: MutableLiveData<String?> = mailAddress
    val mailAddressError = MutableLiveData<String?>()
    val confirmPasswordError: MutableLiveData<String?> = mailAddressError
    val isMailAddressValid = MutableLiveData(false)

    val isLoading = MutableLiveData(false)
    val isSigningUp = MutableLiveData(false)

    val isNicknameValid: MutableLiveData<Boolean> = isNoteIdValid
    val isTermsRead: MutableLiveData<Boolean> = isMailAddressValid

    // Sign-up is possible once all three fields are valid (LoginStateObserver keeps it up to date).
    val isSignUpEnabled = MutableLiveData(false)
    val canContinue: MutableLiveData<Boolean> = isSignUpEnabled

    val userNameWatcher = MutableLiveData<TextWatcher>()
    val passwordWatcher = MutableLiveData<TextWatcher>()
    val confirmPasswordWatcher = MutableLiveData<TextWatcher>()
    val continuePressed = MutableLiveData<View.OnClickListener>()
    val actionPressed = MutableLiveData<View.OnClickListener>()
}
