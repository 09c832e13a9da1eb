/*
 * Checks magazine form input in a fixed order, stopping at the first failure: name and description
 * first, then the price range, then the appeal-message length. The two entry points differ only in
 * the price ceiling, 100000 or 50000, and both use the same name and description check. Each error
 * text comes from a string resource, formatted with the limit values and read through the
 * application instance.
 */
package mu.note.validation.magazine

import mu.note.NoteApp
import mu.note.R
import mu.note.util.isNull
import mu.note.validation.ValidationResult

object MagazineValidation {

    fun validateMagazineWithPrice100000(
        name: String,
        price: Int,
        description: String,
        appealMessage: String?
    ): ValidationResult {

        // A failed name or description result is returned unchanged, so its message takes
        // precedence over any price or appeal error.
        val nameAndDescriptionValidationResult = validateNameAndDescription(name, description)
        if (!nameAndDescriptionValidationResult.isValid) {
            return nameAndDescriptionValidationResult
        }

        // Bounds are inclusive: 100 and 100000 pass, while 99 or 100001 fail. The minimum and
        // maximum are passed to the message as Long format arguments.
        return if (price !in 100..100000) {
            val errorMessage = NoteApp.getApplicationInstance().getString(
                R.string.validation_error_message_magazine_price,
                100L,
                100000L
            )
            ValidationResult.ofError(errorMessage)
        } else if (appealMessage != null && appealMessage.length > 250) {
            val errorMessage = NoteApp.getApplicationInstance().getString(
                R.string.validation_error_message_magazine_appeal_message_length, 250
            )
            ValidationResult.ofError(errorMessage)
        } else {
            ValidationResult.ofValid()
        }
    }

    fun validateMagazineWithPrice50000(
        name: String,
        price: Int,
        description: String,
        appealMessage: String?
    ): ValidationResult {

        val nameAndDescriptionValidationResult = validateNameAndDescription(name, description)
        if (!nameAndDescriptionValidationResult.isValid) {
            return nameAndDescriptionValidationResult
        }

        // Same checks as the 100000 variant, with an upper price bound of 50000, so a price of
        // 50001 fails here.
        return if (price !in 100..50000) {
            val errorMessage = NoteApp.getApplicationInstance().getString(
                R.string.validation_error_message_magazine_price,
                100L,
                50000L
            )
            ValidationResult.ofError(errorMessage)
        } else if (appealMessage != null && appealMessage.length > 250) {
            val errorMessage = NoteApp.getApplicationInstance().getString(
                R.string.validation_error_message_magazine_appeal_message_length, 250
            )
            ValidationResult.ofError(errorMessage)
        } else {
            ValidationResult.ofValid()
        }
    }

    fun validateNameAndDescription(
        name: String,
        description: String
    ): ValidationResult {

        // The name is checked before the description, so a 31-character name reports the name
        // error even when the description is also too long.
        return if (name.isNull || name.length > 30) {
            val errorMessage =
                NoteApp.getApplicationInstance().getString(
                    R.string.validation_error_message_magazine_name_length,
                    30
                )
            ValidationResult.ofError(errorMessage)
        } else if (description.length > 400) {
            val errorMessage =
                NoteApp.getApplicationInstance().getString(
                    R.string.validation_error_message_magazine_description_length,
                    400
                )
            ValidationResult.ofError(errorMessage)
        } else {
            ValidationResult.ofValid()
        }
    }
}
