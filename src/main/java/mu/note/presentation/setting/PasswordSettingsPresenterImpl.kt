/*
 * init stores the follow-up intent and installs a watcher that keeps the cleaned password and its
 * validity in the view model. The submit click sends that password. On success the account
 * reloads, the follow-up screen opens if one was given, and this screen closes.
 */
package mu.note.presentation.setting

import mu.note.repository.UserSettingRepositoryImpl
import mu.note.net.NoteClient
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.repository.UserSettingRepository
import mu.note.service.AccountService
import mu.note.util.MessageGenerator
import mu.note.validation.user.UserPasswordValidation

// An account on a temporary password sets its own before going on to the screen it asked for.
class PasswordSettingsPresenterImpl(
    val view: PasswordSettingsActivity,
    val viewModel: PasswordSettingsViewModel,
    private val userSettingRepository: UserSettingRepository,
    private val messageGenerator: MessageGenerator,
) {
    /**
     * Set only by init, so init must run before any submit.
     */
    private var nextIntent: Intent? = null

    fun init(nextIntent: Intent?) {
        this.nextIntent = nextIntent
        viewModel.passwordInputWatcher.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace is removed before validation, so "pass word" is checked and stored as
                // "password".
                val password = s.toString().filterNot(Char::isWhitespace)
                val result = UserPasswordValidation.validatePassword(password)
                viewModel.password.value = password
                viewModel.passwordError.value = if (result.isValid) null else result.errorMessage
                // Submit is enabled only for a password that passes validation.
                viewModel.onSubmitEnabled.value = result.isValid
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        viewModel.onSubmit.value = ClickActionListener(this, 18)
    }

    fun onPasswordSettingsClicked() {
        // Ignores taps while a request is in flight.
        if (viewModel.progress.value == true) return
        viewModel.progress.value = true
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A password that was never set is sent as an empty string.
                NoteClient.builder((userSettingRepository as UserSettingRepositoryImpl).context).registerPasswordFromTmp(viewModel.password.value.orEmpty())
                AccountService.refreshCurrentUser()
                viewModel.progress.value = false
                // Started before finish, so the user lands on the screen first asked for. With no
                // intent, the screen just closes.
                nextIntent?.let { view.startActivity(it) }
                view.finish()
            } catch (e: Throwable) {
                // On failure, progress ends and the error text takes the place of the validation
                // message.
                viewModel.progress.value = false
                viewModel.passwordError.value = messageGenerator.describeError(e)
            }
        }
    }
}
