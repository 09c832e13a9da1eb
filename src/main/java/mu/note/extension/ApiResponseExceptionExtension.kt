/*
 * Maps the error type string on an ApiResponseException to ErrorType constants and offers yes/no
 * checks for two of them. Each check calls findErrorType, which passes errorType to
 * ErrorType.fromType for an exact, case-sensitive string match.
 */
package mu.note.extension

import mu.note.net.ApiResponseException

fun ApiResponseException.extractErrorMessage(): String = this.errorMessage

/**
 * An unknown or missing error type maps to null, so this returns false rather than throwing.
 */
fun ApiResponseException.isEmailActivation(): Boolean =
    ApiResponseExceptionExtension.run { findErrorType() } == ApiResponseExceptionExtension.ErrorType.EMAIL_ACTIVATION

fun ApiResponseException.isUserVerificationNeeded(): Boolean =
    ApiResponseExceptionExtension.run { findErrorType() } == ApiResponseExceptionExtension.ErrorType.USER_VERIFICATION_NEEDED

object ApiResponseExceptionExtension {

    /**
     * Each type string must equal errorType exactly; for example "invalid_token" gives
     * ACCESS_TOKEN_INVALID.
     */
    enum class ErrorType(
            val type: String
    ) {
        EMAIL_ACTIVATION("email_activation"),
        COMMENT_ACKNOWLEDGEMENT("comment_acknowledgement"),
        ACCESS_TOKEN_INVALID("invalid_token"),
        USER_VERIFICATION_NEEDED("user_verification_needed"),
        GUEST_TOKEN_INVALID("invalid_guest_token"),
        NOT_FOUND("not_found"),
        AUTH("auth"),
        EMAIL("email"),
        DUPLICATE_URL_NAME("duplicate_urlname"),
        BLOCKING("blocking");

        companion object {
            // Returns null when no entry has the given type string
            fun fromType(type: String?): ErrorType? = entries.firstOrNull { it.type == type }
        }
    }

    fun ApiResponseException.findErrorType(): ErrorType? {
        val type = this.errorType
        return ErrorType.fromType(type)
    }
}
