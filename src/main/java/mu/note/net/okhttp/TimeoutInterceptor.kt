/*
 * Reads three optional timeout headers from each request, parses each as whole milliseconds and
 * continues the chain with those values in place of the chain's current timeouts. A header that is
 * absent or empty leaves the chain's value as it was, so CONNECT_TIMEOUT:5000 on a chain with a
 * 10000 ms default gives a 5000 ms connect timeout while the read and write timeouts stay
 * unchanged.
 */
package mu.note.net.okhttp

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Lets a single request override the chain's timeouts with extra headers,
 * such as CONNECT_TIMEOUT:100000 for a 100 second connect timeout (values in milliseconds).
 * The headers are removed before the request is sent.
 */
class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()

        val headerConnectTimeout = request.header(TIMEOUT_CONNECT)
        val headerReadTimeout = request.header(TIMEOUT_READ)
        val headerWriteTimeout = request.header(TIMEOUT_WRITE)

        if (!TextUtils.isEmpty(headerConnectTimeout)) {
            // A value that is not a plain integer, such as "5s", makes toInt throw
            // NumberFormatException out of intercept before the request is sent.
            connectTimeout = headerConnectTimeout!!.toInt()
            requestBuilder.removeHeader(TIMEOUT_CONNECT)
        }
        if (!TextUtils.isEmpty(headerReadTimeout)) {
            readTimeout = headerReadTimeout!!.toInt()
            requestBuilder.removeHeader(TIMEOUT_READ)
        }
        if (!TextUtils.isEmpty(headerWriteTimeout)) {
            writeTimeout = headerWriteTimeout!!.toInt()
            requestBuilder.removeHeader(TIMEOUT_WRITE)
        }

        // Each with*Timeout call returns a chain carrying the new value, and proceed sends the
        // rebuilt request, so the timeout headers never reach the server.
        return chain
            .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(requestBuilder.build())
    }

    companion object {
        private const val TIMEOUT_CONNECT = "CONNECT_TIMEOUT"
        private const val TIMEOUT_READ = "READ_TIMEOUT"
        private const val TIMEOUT_WRITE = "WRITE_TIMEOUT"
    }
}
