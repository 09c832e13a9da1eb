/*
 * A text watcher that checks the note ID field on each change. The result sets the view model's
 * error message and isNoteIdValid flag, and the other two callbacks do nothing.
 */
package mu.note.presentation.login

import android.text.Editable
import android.text.TextWatcher
import mu.note.validation.user.NoteIdValidation

class SignUpWithMailPresenterImplInitClosure2(
    private val presenter: SignUpWithMailPresenterImpl,
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) = Unit

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(string: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Whitespace is removed before validation, so "ab c" is checked as "abc".
        val noteId = string.toString().filterNot(Char::isWhitespace)
        val validationResult = NoteIdValidation.validateNoteId(noteId)

        presenter.viewModel.run {
            // The validity flag is set before the error value, and a valid ID clears any earlier
            // message by setting null.
            noteIdError.setValue(
                if (validationResult.isValid) {
                    presenter.viewModel.isNoteIdValid.value = true
                    null
                } else {
                    presenter.viewModel.isNoteIdValid.value = false
                    validationResult.errorMessage
                }
            )
        }
    }
}
