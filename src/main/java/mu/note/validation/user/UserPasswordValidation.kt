/*
 * Accepts a password whose length is 8 to 72 inclusive; a 7-character or 73-character password
 * gets the single length error message.
 */
package mu.note.validation.user

import mu.note.NoteApp
import mu.note.R
import mu.note.util.isNull
import mu.note.validation.ValidationResult

object UserPasswordValidation {

    fun validatePassword(password: String): ValidationResult {

        return if (password.isNull || password.length !in 8..72) {
            val errorMessage = NoteApp.getApplicationInstance().getString(R.string.validation_error_message_password_length)
            ValidationResult.ofError(errorMessage)
        } else {
            ValidationResult.ofValid()
        }
    }
}
