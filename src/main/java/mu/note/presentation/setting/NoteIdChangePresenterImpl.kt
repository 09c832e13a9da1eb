/*
 * Fills the note ID screen's view model on init and runs the final change request. Every result is
 * written to LiveData, which the bound layout shows.
 */
package mu.note.presentation.setting

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.net.NoteClient
import mu.note.repository.UsersRepository
import mu.note.repository.UsersRepositoryImpl
import mu.note.service.AccountService
import mu.note.util.MessageGenerator
import mu.note.validation.user.NoteIdValidation

// Changing the note ID: checked as typed, checked by the server, confirmed, then changed.
class NoteIdChangePresenterImpl(
    val view: NoteIdChangeActivity,
    val viewModel: NoteIdChangeViewModel,
    val usersRepository: UsersRepository,
    val messageGenerator: MessageGenerator,
) {
    fun init() {
        viewModel.user.value = AccountService.getCurrentUser()
        viewModel.inputListener.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace is dropped before validation, so "ab c" is checked as "abc". The
                // field's own text is not altered.
                val result = NoteIdValidation.validateNoteId(s.toString().filterNot(Char::isWhitespace))
                viewModel.errorMessage.value = if (result.isValid) null else result.errorMessage
                // The change button is enabled only while the current text passes validation.
                viewModel.changeButtonEnabled.value = result.isValid
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        // Both listeners share one type and differ only in the number passed.
        viewModel.onClickChange.value = NoteIdChangeClickListener(this, 0)
        viewModel.onClickHelp.value = NoteIdChangeClickListener(this, 1)
    }

    // The confirmed note ID replaces the old one; the account is reloaded with it.
    fun changeUrlName(urlName: String) {
        // Set before the launch so the progress shows at once.
        viewModel.isLoading.value = true
        // The Main dispatcher keeps all LiveData writes on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NoteClient.builder((usersRepository as UsersRepositoryImpl).context).updateUrlName(urlName)
                // The account is reloaded before the screen closes.
                AccountService.refreshCurrentUser()
                viewModel.isLoading.value = false
                view.finish()
            } catch (e: Throwable) {
                // Any failure keeps the screen open, with the error text in place of the
                // validation message.
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = messageGenerator.describeError(e)
            }
        }
    }
}
