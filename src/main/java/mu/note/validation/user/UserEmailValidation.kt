/*
 * Validates a new email in three steps and returns the first failure: it must contain "@", must
 * match Android's EMAIL_ADDRESS pattern, and must differ from the previous email.
 */
package mu.note.validation.user

import android.text.TextUtils
import android.util.Patterns

import mu.note.NoteApp
import mu.note.R
import mu.note.util.isNull
import mu.note.validation.ValidationResult

object UserEmailValidation {

    fun validateEmail(email: String, beforeEmail: String?): ValidationResult {

        // A string with no "@" gets the please-input message rather than the format message.
        return if (email.isNull || !email.contains("@")) {
            val errorMessage = NoteApp.getApplicationInstance().getString(R.string.validation_error_message_please_input_email)
            ValidationResult.ofError(errorMessage)

        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            val errorMessage = NoteApp.getApplicationInstance().getString(R.string.validation_error_message_invalid_mail_format)
            ValidationResult.ofError(errorMessage)

        } else if (!TextUtils.isEmpty(beforeEmail) && email == beforeEmail) {
            val errorMessage = NoteApp.getApplicationInstance().getString(R.string.validation_error_message_please_input_different_email)
            ValidationResult.ofError(errorMessage)

        } else {
            ValidationResult.ofValid()
        }
    }
}
