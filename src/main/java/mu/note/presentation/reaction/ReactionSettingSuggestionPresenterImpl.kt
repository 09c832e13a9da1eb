/*
 * Publishes a text watcher that copies the typed text into message, which the activity reads when
 * it returns its result.
 */
package mu.note.presentation.reaction

import android.text.Editable
import android.text.TextWatcher
import mu.note.presentation.magazine.fragment.ClickActionListener

// Keeps the typed message; the link opens the image picker.
class ReactionSettingSuggestionPresenterImpl(
    val view: ReactionSettingSuggestionActivity,
    val viewModel: ReactionSettingSuggestionViewModel
) {
    /**
     * Empty until the reader types; a cleared field gives an empty string too.
     */
    var message: String = ""

    fun init() {
        viewModel.useOriginalImageClickListener.value = ClickActionListener(this, 12)
        viewModel.messageTextWatcher.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                message = s?.toString().orEmpty()
            }
        }
    }
}
