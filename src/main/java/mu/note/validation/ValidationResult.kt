/*
 * Pairs a pass flag with an error text; ofError builds a failing result and ofValid a passing one,
 * and callers should branch on isValid rather than on the text.
 */
package mu.note.validation

data class ValidationResult(val isValid: Boolean, val errorMessage: String) {
    companion object {
        fun ofError(errorMessage: String): ValidationResult {
            return ValidationResult(
                errorMessage = errorMessage,
                isValid = false
            )
        }

        fun ofValid(): ValidationResult {
            return ValidationResult(
                errorMessage = "",
                isValid = true
            )
        }
    }
}
