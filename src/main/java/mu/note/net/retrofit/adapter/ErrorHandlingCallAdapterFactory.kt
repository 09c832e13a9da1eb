/*
 * Makes Retrofit wrap every service method declared to return Call<Foo> in an ErrorHandlingCall,
 * so its asynchronous errors go through that mapping.
 */
package mu.note.net.retrofit.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Retrofit2 에러 처리 CallAdapter Factory
 */
class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> ? {
        // Returning null lets Retrofit ask the next registered factory about other return types.
        if (CallAdapter.Factory.getRawType(returnType) != Call::class.java) {
            return null
        }

        require(returnType is ParameterizedType) { "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>" }

        // For Call<? extends Foo> this yields Foo, the type the response converter is asked to
        // decode.
        val responseType = CallAdapter.Factory.getParameterUpperBound(0, returnType)

        return ErrorHandlingCallAdapter<Any>(responseType)
    }

    class ErrorHandlingCallAdapter <T>(private val responseType: Type) : CallAdapter<T, ErrorHandlingCall<T>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<T>): ErrorHandlingCall<T> {
            return ErrorHandlingCall(call)
        }
    }
}
