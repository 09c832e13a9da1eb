package mu.note.service

import android.net.Uri
import mu.note.repository.AutoLoginTokenRepositoryImpl

/** Opens web pages signed in: adds a one-time app auto-login token to the URL. */
object AutoLoginService {
    var autoLoginTokenRepository: AutoLoginTokenRepositoryImpl? = null

    /**
     * Gives [callback] [url] with an auto-login token when the user is logged in (and [needsLogin]),
     * else [url] as it is; null when the token can't be had.
     */
    suspend fun generateUrl(url: String?, needsLogin: Boolean, callback: (String?) -> Unit) {
        // No URL, no login needed, or logged out: [url] passes unchanged.
        if (url == null || !needsLogin || !AccountService.isLoggedIn()) return callback(url)
        val token = try {
            autoLoginTokenRepository?.createAutoLoginToken()?.data?.token
        } catch (e: Exception) {
            null
        }
        // A failed or empty token gives null rather than the plain URL.
        if (token.isNullOrEmpty()) return callback(null)
        callback(Uri.parse(url).buildUpon().appendQueryParameter("app_auto_login_token", token).build().toString())
    }
}
