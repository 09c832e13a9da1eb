/*
 * Enables the send control only while the comment input holds text, and rechecks it on every text
 * change.
 */
package mu.note.presentation.comment

import android.text.Editable
import android.text.TextWatcher

class CommentListPresenterImplInitClosure4(val self: CommentListPresenterImpl) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString()
        // Text made only of spaces still counts as non-empty, so it enables sending.
        val enabled = text.isNotEmpty()
        self.viewModel.sendEnable.value = enabled
    }
}
