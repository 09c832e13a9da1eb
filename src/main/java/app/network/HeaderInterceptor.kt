/*
 * An OkHttp interceptor that copies each outgoing request, adds headers to the copy and passes the
 * copy on down the chain. When variant is 0 only the User-Agent header is set. Any other variant
 * hands the builder to addDefaultHeaders together with the request URL.
 */
package app.network

import android.content.Context
import mu.note.extension.RequestBuilderExtension
import mu.note.util.UserAgentConfiguration
import okhttp3.Response

class HeaderInterceptor(val context: Context, val variant: Int) : okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val request = chain.request()

        when (variant) {
            0 -> {
                request.newBuilder().apply {
                    // header() replaces any User-Agent already on the request rather than adding a
                    // second one.
                    header("User-Agent", UserAgentConfiguration.getUserAgent(context))
                }.also {
                    return chain.proceed(it.build())
                }
            }

            else -> {
                request.newBuilder().also {
                    // The original request's URL is passed so the default headers can depend on
                    // it.
                    RequestBuilderExtension.addDefaultHeaders(it, context, request.url)
                }.also {
                    return chain.proceed(it.build())
                }
            }
        }
    }
}
