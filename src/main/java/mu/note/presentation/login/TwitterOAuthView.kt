/*
 * What the X OAuth screen offers its presenter: error dialogs with a retry action, and fetching
 * the request and access tokens through callbacks whose null the presenter treats as failure.
 */
package mu.note.presentation.login

import twitter4j.auth.AccessToken
import twitter4j.auth.RequestToken

interface TwitterOAuthView {
    fun showAuthError(onRetry: () -> Unit)

    fun showMFAVerifyError(error: Throwable, onRetry: () -> Unit)

    fun fetchRequestToken(callbackUrl: String, callback: (RequestToken?) -> Unit)

    fun fetchAccessToken(token: String, secret: String, verifier: String, callback: (AccessToken?) -> Unit)
}
