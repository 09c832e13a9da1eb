package mu.note.net

import mu.note.model.error.ErrorResponseField

/**
 * An error answer of the note API: the HTTP status and the error read from its body
 * (see [mu.note.net.retrofit.adapter.ErrorHandlingCall]).
 */
class ApiResponseException(
    val statusCode: Int,
    val errorField: ErrorResponseField
) : Exception(errorField.message) {

    /** The error's type, such as "invalid_token" or "email_activation". */
    val errorType: String?
        get() = errorField.type

    /**
     * Never null: a missing message reads as an empty string.
     */
    val errorMessage: String
        get() = errorField.message.orEmpty()
}
