/*
 * Text watcher for the SMS code field that keeps viewModel.hasInput true only while the text holds
 * some non-whitespace character.
 */
package mu.note.presentation.setting

import android.text.Editable
import android.text.TextWatcher

class SMSVerificationPresenterImplInitClosure(val presenter: SMSVerificationPresenterImpl) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, " 1 2" becomes "12" and sets hasInput true, while "   " becomes empty and
        // sets it false.
        val formattedText = s.toString().filterNot { it.isWhitespace() }
        /** 空白以外の入力があるかどうかを反映 */
        presenter.viewModel.hasInput.value = formattedText.isNotEmpty()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
