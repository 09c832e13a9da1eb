package mu.note.net

import android.content.Context
import app.network.HeaderInterceptor
import mu.note.moshi.NoteMoshi
import mu.note.net.okhttp.NullBodyInterceptor
import mu.note.net.okhttp.TimeoutInterceptor
import mu.note.net.okhttp.TokenRefreshAuthenticator
import mu.note.net.retrofit.adapter.ErrorHandlingCallAdapterFactory
import mu.note.net.retrofit.converter.ResponseConverter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The note API client: Retrofit over OkHttp with the app's headers, timeouts, 204 handling,
 * token refresh on 401 and error answers turned into [ApiResponseException].
 * The base URL is the system property `note.api.baseUrl`, by default the note site.
 */
object NoteClient {

    private const val BASE_URL_PROPERTY = "note.api.baseUrl"
    private const val DEFAULT_BASE_URL = "https://note.com/api/"

    /** Set by [TokenRefreshAuthenticator] once it has stored refreshed tokens. */
    @Volatile
    var tokenRefreshed: Boolean = false

    /**
     * Every client is built from this one, so they share its connection pool and dispatcher.
     */
    private val okHttpClient = OkHttpClient()

    /**
     * One instance serves every authenticating client; it is created under the lock below.
     */
    private var authenticator: TokenRefreshAuthenticator? = null

    /** One API proxy per base URL and authentication mode: Retrofit parses NoteApi's annotations once. */
    private val apis = ConcurrentHashMap<Pair<String, Boolean>, NoteApi>()

    /**
     * Read on each call, so a changed property builds and caches a new API for the new URL.
     */
    private val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /** The API; with [authenticate] a 401 answer refreshes the tokens and retries. */
    fun builder(context: Context, authenticate: Boolean = true): NoteApi = apis.getOrPut(baseUrl to authenticate) {
        // The application context is preferred, as the cached API outlives any activity passed in.
        val appContext = context.applicationContext ?: context
        val client = okHttpClient.newBuilder()
            .addInterceptor(HeaderInterceptor(appContext, 1))
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(NullBodyInterceptor())
        // Without an authenticator a 401 comes back as an error answer and is not retried.
        if (authenticate) {
            client.authenticator(authenticator(appContext))
        }
        // getOrPut on a ConcurrentHashMap may run this block twice in a race; only one result is
        // kept.
        retrofit(client.build()).create(NoteApi::class.java)
    }

    /**
     * Not cached: each call builds a new client and Retrofit, and a 401 is never retried.
     */
    internal fun getTrackingApi(context: Context): TrackingApi {
        val client = okHttpClient.newBuilder()
            .addInterceptor(HeaderInterceptor(context.applicationContext ?: context, 0))
            .build()
        return retrofit(client).create(TrackingApi::class.java)
    }

    @Synchronized
    private fun authenticator(context: Context): TokenRefreshAuthenticator =
        authenticator ?: TokenRefreshAuthenticator(context).also { authenticator = it }

    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ResponseConverter())
        .addConverterFactory(MoshiConverterFactory.create(NoteMoshi.moshi()))
        .addCallAdapterFactory(ErrorHandlingCallAdapterFactory())
        .build()
}
