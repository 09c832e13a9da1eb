/*
 * Answers OkHttp's authentication challenges by refreshing the token for either a logged-in user
 * or a guest, then retrying the failed request. It counts the failed response together with its
 * earlier responses and forces a logout once five are reached. Otherwise it reads the matching
 * refresh token and calls the refresh endpoint synchronously with runBlocking. It then stores the
 * new tokens and returns a copy of the original request with default headers. The shared
 * refreshing flag lets only one caller refresh at a time, and any path that returns null makes
 * OkHttp stop retrying and deliver the failing response.
 */
package mu.note.net.okhttp

import android.content.Context
import kotlinx.coroutines.runBlocking
import mu.note.NoteApp
import mu.note.backup.BackupKey
import mu.note.extension.RequestBuilderExtension
import mu.note.net.NoteClient
import mu.note.repository.AuthRepositoryImpl
import mu.note.service.AccountService
import mu.note.service.LogoutService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The context builds the AuthRepositoryImpl used for refresh calls and is passed to the
 * default-header builder for retried requests.
 */
class TokenRefreshAuthenticator(val context: Context): Authenticator {
    /**
     * Set while a token refresh is in progress, so that other requests failing with 401
     * at the same time do not start another refresh.
     */
     @Volatile
     var refreshing: Boolean = false

    /**
     * The check and the set happen under one lock, so two threads cannot both see false; only the
     * caller that gets true may refresh, and it must reset refreshing afterwards.
     */
    private fun tryStartRefresh(): Boolean = synchronized(this) {
        if (refreshing) false else { refreshing = true; true }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // With neither a login nor a guest token, the final else returns null and the response is
        // delivered as is.
        if(AccountService.isLoggedIn() || AccountService.hasGuestToken()){
            // Counts this response together with all of its prior responses.
            var responseCount = 1
            // The first failed response has no prior response and counts 1; if the retried request
            // fails again, the new response links back to it and counts 2, and so on.
            var priorResponse = response.priorResponse
            while (priorResponse != null) {
                responseCount++
                priorResponse = priorResponse.priorResponse
            }
            if (AccountService.isLoggedIn()){
                // After the forced logout, control falls through to the return null after this
                // branch.
                if(responseCount >= 5){
                    LogoutService.forceLogout(LogoutService.ForceLogoutErrorType.FORCE_LOGGED_OUT)
                }else{
                    // Stays empty when the data source, the user store or its refresh token is
                    // null, which leads to the forced logout below.
                    var refreshToken = ""
                    AccountService.userLocalDataSource?.userStore()?.refreshToken?.let {
                        refreshToken = it
                    }
                    if (refreshToken.isEmpty()) {
                        LogoutService.forceLogout(LogoutService.ForceLogoutErrorType.FORCE_LOGGED_OUT)
                    }else{
                        // A caller that finds a refresh already running returns null at once, so
                        // its request is not retried even if the running refresh succeeds.
                        if(tryStartRefresh()){
                            /**
                             * Only refresh when no refresh is currently in progress,
                             * to avoid refresh duplication.
                             */
                            val accessTokenData = runBlocking {
                                // Any Throwable from the refresh call forces a logout and yields
                                // null, which then leads to returning null below.
                                try {
                                    val authRepository = AuthRepositoryImpl(context)
                                    NoteClient.builder(authRepository.context, false)
                                        .refreshAccessToken(refreshToken)

                                } catch (exception: Throwable) {
                                    LogoutService.forceLogout(LogoutService.ForceLogoutErrorType.FORCE_LOGGED_OUT)
                                    null
                                }
                            }
                            // Reset only after runBlocking returns; the catch above handles every
                            // Throwable, so this line is reached on failure as well.
                            refreshing = false
                            val successResponse = accessTokenData?.data
                            val accessToken = successResponse?.accessToken
                            val expires = successResponse?.expiresIn
                            val refreshToken = successResponse?.refreshToken
                            // All three fields must be non-empty; if any is missing the request is
                            // dropped without a logout, unless the exception path already forced
                            // one.
                            return if (!accessToken.isNullOrEmpty() && !expires.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                                /**
                                 * Stores the new access token, expiry and refresh token.
                                 */
                                AccountService.registerAccessTokenWithSync(
                                    accessToken,
                                    expires,
                                    refreshToken
                                )
                                /**
                                 * Marks that the tokens were refreshed.
                                 */
                                NoteClient.tokenRefreshed = true
                                // refresh was successful, retry the request
                                response.request.newBuilder()
                                    .let {
                                        // The tokens are stored before this point, so the default
                                        // headers are built after registration, for the same URL
                                        // as the failed request.
                                        RequestBuilderExtension
                                            .addDefaultHeaders(it, context, response.request.url)
                                        it.build()
                                    }
                            } else {
                                /**
                                 * Something wrong, so nullify the request.
                                 */
                                null
                            }
                        }
                        else {
                            return null
                        }
                    }
                }
            }else{
                /**
                 * This is when user has only guest token.
                 * The guest refresh token is read from the backup preferences, and the
                 * access token, expires time and refresh token are updated here.
                 */
                if(responseCount >= 5){
                    // The guest branch uses the same limit of five responses but reports
                    // GUEST_ERROR instead.
                    LogoutService.forceLogout(LogoutService.ForceLogoutErrorType.GUEST_ERROR)
                }else {
                    var refreshToken = ""
                    // The guest refresh token comes from the backup preferences rather than from
                    // the user store.
                    val sharedPreferences = NoteApp.getApplicationInstance()
                        .getSharedPreferences("PREFERENCES_BACKUP", Context.MODE_PRIVATE)
                    sharedPreferences.getString(BackupKey.GUEST_TOKEN_SECRET.key, null)?.let {
                        refreshToken = it
                    }
                    if (refreshToken.isEmpty()) {
                        LogoutService.forceLogout(LogoutService.ForceLogoutErrorType.GUEST_ERROR)
                    }else {
                        /**
                         * To avoid duplication fetch operation, only 1 refresh is allowed at a time.
                         */
                        if(tryStartRefresh()){
                            // Unlike the user branch, the result checks, token registration and
                            // reset of refreshing all run inside runBlocking.
                            return  runBlocking {
                                val guestTokenApiResponse = try {
                                    val authRepository = AuthRepositoryImpl(context)
                                    NoteClient.builder(authRepository.context, false).refreshGuestAccessToken(refreshToken)
                                } catch (exception: Throwable) {
                                    LogoutService.forceLogout(LogoutService.ForceLogoutErrorType.GUEST_ERROR)
                                    null
                                }
                                refreshing = false
                                val guestTokenResponse = guestTokenApiResponse?.data
                                val guestAccessToken = guestTokenResponse?.accessToken
                                val expires = guestTokenResponse?.expiresIn
                                val guestRefreshToken = guestTokenResponse?.refreshToken
                                // A missing field yields null without logging out, so the failing
                                // response is delivered.
                                if(guestAccessToken.isNullOrEmpty() || expires.isNullOrEmpty() || guestRefreshToken.isNullOrEmpty()){
                                    null
                                }else{
                                    AccountService.registerGuestAccessToken(guestAccessToken, expires, guestRefreshToken)

                                    /**
                                     * Marks that the tokens were refreshed.
                                     */
                                    NoteClient.tokenRefreshed = true
                                    response.request.newBuilder().let {
                                        RequestBuilderExtension
                                            .addDefaultHeaders(it, context, response.request.url)
                                        it.build()
                                    }
                                }
                            }
                        }else{
                            return null
                        }
                    }
                }
            }
            // Reached after any forced logout, whether for too many responses or for a missing
            // refresh token.
            return null
        }else{
            /**
             * Nothing to be handled, so returns null.
             */
            return null
        }
    }
}
