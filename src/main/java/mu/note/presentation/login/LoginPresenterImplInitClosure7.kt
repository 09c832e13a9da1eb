/*
 * Watches the password field and marks it valid when at least one non-whitespace character
 * remains; input of only spaces, such as "  ", counts as invalid.
 */
package mu.note.presentation.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class LoginPresenterImplInitClosure7(
        val presenter: LoginPresenterImpl
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val password = s.toString().filterNot { it.isWhitespace() }
        presenter.viewModel.isPasswordValid.value = !TextUtils.isEmpty(password)
    }

    override fun afterTextChanged(s: Editable?) {}
}
