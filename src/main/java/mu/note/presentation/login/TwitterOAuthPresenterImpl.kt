/*
 * Runs X OAuth 1.0a in steps that must come in order. init stores the tracking data and mode, then
 * asks the view for a request token; the token is kept and its authorization URL is opened in a
 * custom tab. When the screen resumes with the callback URI, onScreenResumed trades the stored
 * token and the URI's verifier for an access token through the view. It then posts that token to
 * the note server. Once the server replies, the activity finishes whichever branch ran.
 */
package mu.note.presentation.login

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.launch.LaunchFrom
import mu.note.model.login.RegisterFrom
import mu.note.model.login.SocialLoginMode
import mu.note.net.NoteClient
import mu.note.presentation.home.HomeActivity
import mu.note.repository.AuthRepositoryImpl
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.SessionsRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.WebBrowserOpener
import twitter4j.auth.RequestToken

// X (Twitter) OAuth 1.0a: request token, the browser's authorization, then the access token handed to the server.
class TwitterOAuthPresenterImpl(
    val view: TwitterOAuthView,
    val viewModel: TwitterOAuthViewModel,
    val authRepository: AuthRepositoryImpl,
    val currentUserRepository: CurrentUserRepositoryImpl,
    val sessionsRepository: SessionsRepositoryImpl,
) : TwitterOAuthPresenter {
    var eventTracker: EventTracker? = null
    var trackingUniqueId: String? = null
    var registerFrom: RegisterFrom? = null
    /**
     * REGISTER until init overrides it; in LINK mode a returned app token is never stored and home
     * is never opened.
     */
    var mode: SocialLoginMode = SocialLoginMode.REGISTER
    /**
     * Set by requestAuthorization and needed by onScreenResumed; null means no authorization is
     * pending.
     */
    private var requestToken: RequestToken? = null

    override fun init(
        eventTracker: EventTracker,
        trackingUniqueId: String?,
        registerFrom: RegisterFrom?,
        mode: SocialLoginMode,
        callbackScheme: String,
    ) {
        this.eventTracker = eventTracker
        this.trackingUniqueId = trackingUniqueId
        this.registerFrom = registerFrom
        this.mode = mode
        requestAuthorization("$callbackScheme://twitter")
    }

    private fun requestAuthorization(callbackUrl: String) {
        viewModel.isLoading.value = true
        // The loading flag is cleared as soon as the view answers, before the token is checked.
        view.fetchRequestToken(callbackUrl) { token ->
            viewModel.isLoading.value = false
            if (token == null) {
                // Retry repeats the whole request with the same callback URL.
                view.showAuthError { requestAuthorization(callbackUrl) }
                return@fetchRequestToken
            }
            requestToken = token
            // Requires the view to be a TwitterOAuthActivity; the cast throws otherwise.
            WebBrowserOpener.openCustomTab(view as TwitterOAuthActivity, token.authorizationURL)
        }
    }

    // The browser comes back with the verifier; without one the user gave up.
    override fun onScreenResumed(uri: Uri?) {
        // A resume before any token was fetched, or after release, does nothing.
        val token = requestToken ?: return
        // For example, a return URI ending in ?oauth_verifier=v1 yields v1; a URI without the
        // parameter stops here.
        val verifier = uri?.getQueryParameter("oauth_verifier") ?: return
        viewModel.isLoading.value = true
        view.fetchAccessToken(token.token, token.tokenSecret, verifier) { accessToken ->
            if (accessToken == null) {
                viewModel.isLoading.value = false
                // Unlike the request-token failure there is no retry here: the error's action
                // closes the screen.
                view.showAuthError { (view as TwitterOAuthActivity).finish() }
                return@fetchAccessToken
            }
            // Runs on the main thread, so LiveData values and activity calls can be set directly
            // after the network call.
            CoroutineScope(Dispatchers.Main).launch {
                val response = try {
                    NoteClient.builder(sessionsRepository.context)
                        .postAppSocialCallback(PROVIDER, accessToken.token, accessToken.tokenSecret).data
                } catch (e: Throwable) {
                    // A failed call is handled like a reply without a token: no navigation, only
                    // the finish below.
                    null
                }
                val appToken = response?.accessToken
                viewModel.isLoading.value = false
                val activity = view as TwitterOAuthActivity
                // When this holds, response cannot be null, which lets the next line read it
                // directly.
                if (!appToken.isNullOrEmpty() && mode != SocialLoginMode.LINK) {
                    AccountService.registerAccessToken(appToken, response.expiresIn.orEmpty(), response.refreshToken.orEmpty())
                    activity.startActivity(HomeActivity.createIntent(activity, LaunchFrom.INTERNAL, registerFrom))
                } else if (response?.status == "sign_up" && response.socialRegisterKey != null) {
                    // Reached when there is no token or mode is LINK; a reply with status sign_up
                    // and a key leads to picking a note ID.
                    activity.startActivity(SocialNoteIdSettingsActivity.createIntent(activity, PROVIDER, response.socialRegisterKey, registerFrom))
                }
                activity.finish()
            }
        }
    }

    override fun release() {
        // Later onScreenResumed calls then return at once.
        requestToken = null
    }

    companion object {
        private const val PROVIDER = "twitter"
    }
}
