package mu.note.presentation.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mu.note.compose.model.ComposeDialogEntity
import mu.note.model.creator.User
import mu.note.model.setting.UserEmail
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.usecase.UserEmailChangeUseCase
import mu.note.util.MessageGenerator

// Changing the account's mail address: the current one, the new one with its check, and the result.
class UserEmailChangeViewModel(
    val userEmailChangeUseCase: UserEmailChangeUseCase? = null,
    val messageGenerator: MessageGenerator? = null,
    val eventTracker: EventTracker? = null,
) : ViewModel() {
    val screenState = MutableLiveData<UserEmailChangeScreenState>(UserEmailChangeScreenState.None)

    // The dialog shown when the change went through.
    val userAccount = MutableLiveData<ComposeDialogEntity?>(null)
    val userEmail = MutableLiveData<UserEmail?>(null)
    val inputtedEmail = MutableLiveData<String?>(null)
    val errorMessageOfEmail = MutableLiveData<String?>(null)
    // Whether the address typed can be sent: the screen enables its change button with it.
    val isErrorMessageOfEmailNotNull = MediatorLiveData<Boolean?>().apply {
        // True only when there is no error and the trimmed address is non-empty. It updates when
        // the error changes, not on each keystroke.
        addSource(errorMessageOfEmail) { value = it == null && newEmail.isNotEmpty() }
    }
    /**
     * Holds the error text of a failed change, or null.
     */
    val isEmailChangeEnabled = MutableLiveData<String?>(null)
    val isProgressDialogShowing = MutableLiveData<Boolean?>(false)

    /**
     * Read from AccountService on each access.
     */
    val currentUser: User?
        get() = AccountService.getCurrentUser()

    val newEmail: String
        get() = inputtedEmail.value.orEmpty().filterNot(Char::isWhitespace)

    init {
        // Starts loading the current address as soon as the ViewModel is created.
        viewModelScope.launch(block = UserEmailChangeViewModelFetchEmailClosure(this))
    }
}
