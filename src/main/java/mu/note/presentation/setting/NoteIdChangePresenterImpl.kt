package mu.note.presentation.setting

import android.text.Editable
import android.text.TextWatcher
import mu.note.repository.UsersRepository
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
                val result = NoteIdValidation.validateNoteId(s.toString().filterNot(Char::isWhitespace))
                viewModel.errorMessage.value = if (result.isValid) null else result.errorMessage
                viewModel.changeButtonEnabled.value = result.isValid
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        viewModel.onClickChange.value = NoteIdChangeClickListener(this, 0)
        viewModel.onClickHelp.value = NoteIdChangeClickListener(this, 1)
    }
}
