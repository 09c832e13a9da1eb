/*
 * Accepts a note ID only if it is 3 to 16 characters long and made up only of digits, lowercase
 * ASCII letters and underscores.
 */
package mu.note.validation.user

import mu.note.NoteApp
import mu.note.R
import mu.note.util.isNull
import mu.note.validation.ValidationResult

object NoteIdValidation {

    fun validateNoteId(noteId: String): ValidationResult {

        // Length is checked first, so "ab" gets the please-input message, while "Abc" fails the
        // later character check because of its uppercase letter.
        return if (noteId.isNull || noteId.length !in 3..16) {
            val errorMessage = NoteApp.getApplicationInstance().getString(R.string.validation_error_message_please_input_note_id)
            ValidationResult.ofError(errorMessage)

        } else if (noteId.toCharArray().any { it !in '0'..'9' && it !in 'a'..'z' && it != '_' }) {
            val errorMessage = NoteApp.getApplicationInstance().getString(R.string.validation_error_message_invalid_note_id_format)
            ValidationResult.ofError(errorMessage)

        } else {
            ValidationResult.ofValid()
        }
    }
}
