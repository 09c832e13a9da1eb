/*
 * Wraps a Retrofit Call so that an asynchronous request reports every non-2xx response to
 * onFailure as an ApiResponseException rather than to onResponse. Every other Call method forwards
 * to the delegate. enqueue installs an inner callback that inspects each response and then calls
 * the caller's callback, always passing this wrapper as the call. A 502 or 503 also opens the
 * app's maintenance screen, while other error bodies are parsed against three JSON shapes in turn.
 */
package mu.note.net.retrofit.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import mu.note.NoteApp
import mu.note.model.error.ErrorDataResponse
import mu.note.model.error.ErrorResponse
import mu.note.model.error.ErrorResponseField
import mu.note.model.error.ErrorTextDataResponse
import mu.note.net.ApiResponseException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * REST API 에러 처리 클래스
 */
class ErrorHandlingCall<T>(val delegate: Call<T>) : Call<T>{

    /**
     * The copy is the delegate's own clone, not an ErrorHandlingCall, so enqueuing it skips the
     * error mapping below.
     */
    override fun clone(): Call<T> {
        return delegate.clone()
    }

    /**
     * Synchronous calls return the delegate's response unchanged, error codes included, with no
     * maintenance check.
     */
    override fun execute(): Response<T> {
        return delegate.execute()
    }

    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                when {
                    // Cancellation is checked first, so a response that arrives after cancel() is
                    // reported as a failure, even a successful one.
                    delegate.isCanceled -> callback.onFailure(this@ErrorHandlingCall, IOException("Canceled"))

                    response.isSuccessful -> callback.onResponse(this@ErrorHandlingCall, response)

                    else -> {
                        // For example, a 503 opens the maintenance activity and fails with code
                        // 503 and the HTTP reason phrase as its message; its body is never read.
                        if(response.code() == 502 || response.code() == 503) { // 점검 중일 경우
                            NoteApp.fromContext(NoteApp.getApplicationInstance()).showMaintenanceActivity()
                            callback.onFailure(this@ErrorHandlingCall,
                                ApiResponseException(response.code(), ErrorResponseField(null, null, response.message()))
                            )
                        } else {
                            val body = response.errorBody()?.string() ?: ""
                            val moshi = Moshi.Builder().build()
                            // The shapes below are tried in order, and a later one runs only when
                            // the earlier parse throws. A parse that succeeds but finds no error
                            // object stays here, leaving code and type null and using the reason
                            // phrase as the message.
                            val errorField = try { // { "error" : { "code": "xxx", "type" : "xxx", "message": "xxx" } }
                                val adapter: JsonAdapter<ErrorResponse> = moshi.adapter(ErrorResponse::class.java)
                                val errorField = adapter.fromJson(body)

                                ErrorResponseField(
                                    errorField?.error?.code,
                                    errorField?.error?.type,
                                    errorField?.error?.message ?: response.message()
                                )

                            } catch (e: Exception) {
                                try { // { "data" : { "error" : "xxx" } }
                                    val adapter: JsonAdapter<ErrorDataResponse> = moshi.adapter(ErrorDataResponse::class.java)
                                    val errorField = adapter.fromJson(body)

                                    // The single data.error string fills both the type and the
                                    // message.
                                    ErrorResponseField(null, errorField?.data?.error, errorField?.data?.error ?: response.message())

                                } catch (e1: Exception) {
                                    try { // { "data" : "xxx" }
                                        val adapter: JsonAdapter<ErrorTextDataResponse> = moshi.adapter(ErrorTextDataResponse::class.java)
                                        val errorField = adapter.fromJson(body)
                                        // Unlike the other shapes, a missing data value leaves the
                                        // message null here.
                                        ErrorResponseField(null, null, errorField?.data)

                                    } catch (e: Exception) {
                                        ErrorResponseField(null, null, response.message())
                                    }
                                }
                            }

                            callback.onFailure(this@ErrorHandlingCall,
                                ApiResponseException(response.code(), errorField)
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(this@ErrorHandlingCall, t)
            }
        })
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
