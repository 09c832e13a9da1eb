/*
 * The text watcher keeps a cleaned note ID and its validity in the view model. The register click
 * sends that stored value, reloads the account and closes the screen. Errors from the check and
 * the request show in the same error field.
 */
package mu.note.presentation.setting

import mu.note.repository.SessionsRepositoryImpl
import mu.note.net.NoteClient
import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.repository.SessionsRepository
import mu.note.service.AccountService
import mu.note.util.MessageGenerator
import mu.note.validation.user.NoteIdValidation

// Accounts made without a note ID pick one before they can post or be followed.
class NoteIdRegisterPresenterImpl(
    val view: NoteIdRegisterActivity,
    val viewModel: NoteIdRegisterViewModel,
    private val sessionsRepository: SessionsRepository,
    private val messageGenerator: MessageGenerator,
) {
    fun init() {
        viewModel.textWatcher.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spaces and other whitespace are stripped, so " my id" becomes "myid".
                val noteId = s.toString().filterNot(Char::isWhitespace)
                val result = NoteIdValidation.validateNoteId(noteId)
                // The register request later sends this stored, cleaned value.
                viewModel.noteId.value = noteId
                viewModel.noteIdError.value = if (result.isValid) null else result.errorMessage
                // Registration is enabled only for text that passes validation.
                viewModel.isRegisterEnabled.value = result.isValid
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        viewModel.registerClickListener.value = ClickActionListener(this, 17)
    }

    fun onNoteIdRegisterClicked() {
        // A tap while a request is running does nothing, so taps cannot start overlapping
        // requests.
        if (viewModel.isLoading.value == true) return
        viewModel.isLoading.value = true
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NoteClient.builder((sessionsRepository as SessionsRepositoryImpl).context).registerUrlName(viewModel.noteId.value)
                // The account is reloaded before the screen closes.
                AccountService.refreshCurrentUser()
                viewModel.isLoading.value = false
                view.finish()
            } catch (e: Throwable) {
                // On failure, loading ends and the error text replaces any validation message. The
                // screen stays open for another try.
                viewModel.isLoading.value = false
                viewModel.noteIdError.value = messageGenerator.describeError(e)
            }
        }
    }
}
