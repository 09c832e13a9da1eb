package mu.note.usecase

/** What a use case hands its view model: the API's answer, or what went wrong. */
sealed class UseCaseResult<out T> {

    /**
     * data is another name for value.
     */
    data class Success<out T>(val value: T) : UseCaseResult<T>() {
        val data: T
            get() = value
    }

    /**
     * error and throwable both return value.
     */
    data class Error<out T>(val value: Throwable) : UseCaseResult<T>() {
        val error: Throwable
            get() = value

        val throwable: Throwable
            get() = value
    }
}

/** Runs [block], catching its failure as [UseCaseResult.Error]. */
internal inline fun <T> useCaseResult(block: () -> T): UseCaseResult<T> =
    try {
        // block runs inside the try, so anything it throws is caught. Being inline lets block call
        // suspend functions.
        UseCaseResult.Success(block())
    } catch (e: Throwable) {
        UseCaseResult.Error(e)
    }
