/*
 * Turns resource IDs and thrown errors into user-facing message strings through the given Context.
 * describeError unwraps one level of cause, then picks a message by exception type: host lookup
 * failures, API errors classified by findErrorType, JSON encoding errors, HTTP errors whose body
 * is parsed as ErrorResponse, timeouts and network errors. Any other error is checked against
 * current connectivity, so an offline device gets the network message and otherwise the
 * exception's own text is used. getErrorMessage wraps describeError with a fallback resource
 * chosen by the caller.
 */
package mu.note.util

import android.accounts.NetworkErrorException
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import mu.note.R
import mu.note.extension.ApiResponseExceptionExtension
import mu.note.extension.ApiResponseExceptionExtension.findErrorType
import mu.note.model.error.ErrorResponse
import mu.note.moshi.NoteMoshi
import mu.note.net.ApiResponseException
import retrofit2.HttpException
import timber.log.Timber

class MessageGenerator
constructor(val context: Context) {

    /**
     * 文字列リソースをフォーマットした結果を返す.
     */
    fun formatResource(resId: Int, vararg formatArgs: Any): String {
        // Spreads formatArgs into Context.getString, so the resource's placeholders are filled in
        // order; with no arguments it returns the plain string.
        return context.getString(resId, *formatArgs)
    }

    /**
     * エラーから文字列を返す.
     */
    fun getErrorMessage(resId: Int, throwable: Throwable?): String {
        // The fallback resource is used only when describeError gives null, which happens for a
        // null throwable or when the last branch finds neither a localized nor a plain message.
        return describeError(throwable) ?: context.getString(resId)
    }

    fun describeError(throwableArg: Throwable?): String? {
        if (throwableArg == null) return null
        var throwable: Throwable? = throwableArg

        // Only one level of cause is unwrapped: a wrapper around an UnknownHostException is
        // reported as the host error, but a cause nested two deep is classified by the exception
        // directly above it.
        val cause = throwable!!.cause
        if (cause != null) {
            throwable = cause
        }

        return when {
            throwable is UnknownHostException -> context.getString(R.string.errorUnknownHostException)
            throwable is ApiResponseException -> when {
                // Checks run in the order auth, not found, guest token invalid; an auth error
                // prefers the exception's own message over the generic auth string, while other
                // API errors use errorMessage.
                throwable.findErrorType() == ApiResponseExceptionExtension.ErrorType.AUTH -> throwable.message
                        ?: context.getString(R.string.error_auth)
                throwable.findErrorType() == ApiResponseExceptionExtension.ErrorType.NOT_FOUND -> context.getString(R.string.error_not_found)
                throwable.findErrorType() == ApiResponseExceptionExtension.ErrorType.GUEST_TOKEN_INVALID -> context.getString(R.string.guest_invalid_error)
                else -> throwable.errorMessage ?: context.getString(R.string.errorStatusError)
            }
            throwable is JsonEncodingException -> context.getString(R.string.errorJsonParser)
            throwable is HttpException -> {
                val statusCode =  throwable.code()
                Timber.e(throwable, "statusCode : $statusCode")
                var errorResponse: ErrorResponse? = null
                // Reads the error body as an ErrorResponse; an unreadable body is logged, and a
                // body of the wrong shape is also written as raw text to the Crashlytics log,
                // leaving errorResponse null in both cases.
                throwable.response()?.errorBody()?.source()?.let {
                    try {
                        errorResponse = NoteMoshi.moshi().adapter(ErrorResponse::class.java).fromJson(it)
                    } catch (exception: IOException) {
                        Timber.e(exception)
                    } catch (exception: JsonDataException) {
                        try {
                            FirebaseCrashlytics.getInstance().log("error body : " + throwable.response()?.errorBody()?.string())
                        } catch (e: IOException) {
                        }
                        Timber.e(exception)
                    }

                }
                if (errorResponse != null) {
                    errorResponse!!.error.message ?: context.getString(R.string.errorStatusError)
                } else {
                    // Without a parsed body, 500 gets its own message and any other code is
                    // formatted into errorStatusFmt, e.g. 404 gives that template filled with 404.
                    if (statusCode == 500) context.getString(R.string.errorStatus500) else formatResource(
                        R.string.errorStatusFmt,
                        statusCode
                    )
                }
            }
            throwable is SocketTimeoutException -> context.getString(R.string.error_timeout)
            throwable is NetworkErrorException -> context.getString(R.string.error_network)
            else -> {
                // For unclassified errors the connectivity state decides: a missing
                // ConnectivityManager maps to ERROR, no capabilities for the active network to
                // OFFLINE, otherwise the transport type.
                val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                val connectivityManager = if (connectivity is ConnectivityManager) connectivity as ConnectivityManager? else null
                val connectivityChecker = connectivityManager
                val status: Any = when {
                    connectivityChecker == null -> ConnectivityChecker.Status.ERROR
                    else -> {
                        val capabilities = connectivityChecker.getNetworkCapabilities(connectivityChecker.activeNetwork)
                        when {
                            capabilities == null -> ConnectivityChecker.Status.OFFLINE
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityChecker.Status.WIFI
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityChecker.Status.CELLULAR
                            else -> ConnectivityChecker.Status.UNKNOWN_NETWORK
                        }
                    }
                }

                // Only OFFLINE changes the result; every other status returns localizedMessage
                // when it is non-empty and otherwise message, which may be null or empty.
                when (status) {
                    ConnectivityChecker.Status.OFFLINE -> context.getString(R.string.error_network)
                    else -> if (!(throwable.localizedMessage?.isNotEmpty() != true)) throwable.localizedMessage else throwable.message
                }
            }
        }
    }

    companion object {

        /**
         * Formats the resource with no arguments through the given instance.
         */
        fun getResourceString(messageGenerator: MessageGenerator, resId: Int): String {
            return messageGenerator.formatResource(resId)
        }
    }
}
