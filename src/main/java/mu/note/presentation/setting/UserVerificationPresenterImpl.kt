/*
 * Wires the verification screen. Input validity is observed with LoginStateObserver, a TextWatcher
 * copies each edit into the ViewModel, and two UserVerificationClickListener kinds go on the
 * submit button and the action text.
 */
package mu.note.presentation.setting

import android.text.Editable
import android.text.TextWatcher
import mu.note.presentation.login.LoginStateObserver
import mu.note.repository.UsersRepository
import mu.note.util.MessageGenerator

class UserVerificationPresenterImpl(
    val view: UserVerificationActivity,
    val viewModel: UserVerificationViewModel,
    val usersRepository: UsersRepository,
    val messageGenerator: MessageGenerator,
) {
    fun init() {
        viewModel.isInputValid.observe(view, LoginStateObserver(viewModel, 6))
        viewModel.codeWatcher.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // codeInput keeps the text as typed, spaces included.
                viewModel.codeInput.value = s.toString()
                // The input is valid when anything other than whitespace was typed: "  " gives
                // false and " ab " gives true.
                viewModel.isInputValid.value = s.toString().filterNot(Char::isWhitespace).isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        viewModel.onSubmitClick.value = UserVerificationClickListener(this, 0)
        viewModel.onActionTextClick.value = UserVerificationClickListener(this, 1)
    }
}
