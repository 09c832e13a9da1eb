/*
 * Runs the Twitter OAuth sign-in screen. It reads the login mode, tracking id and registration
 * source from its launch intent and hands them, with the callback scheme, to a presenter. It then
 * acts as the presenter's view: it makes the twitter4j token calls off the main thread and shows
 * error dialogs. The OAuth callback arrives as a new intent, and onResume passes that intent's
 * data URI to the presenter on every return to the foreground.
 */
package mu.note.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.note.R
import mu.note.databinding.ActivityTwitterOauthBinding
import mu.note.model.login.RegisterFrom
import mu.note.model.login.SocialLoginMode
import mu.note.repository.AuthRepositoryImpl
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.SessionsRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.auth.AccessToken
import twitter4j.auth.RequestToken

class TwitterOAuthActivity : AppCompatActivity(), TwitterOAuthView {

    companion object {
        /**
         * Extras are keyed by the class names of SocialLoginMode and RegisterFrom and by
         * "tracking_unique_id", and onCreate reads them back with these same keys.
         */
        fun createIntent(
            context: Context,
            mode: SocialLoginMode,
            trackingUniqueId: String?,
            from: RegisterFrom?
        ): Intent {
            val intent = Intent(context, TwitterOAuthActivity::class.java)
            intent.putExtra(SocialLoginMode::class.java.name, mode)
            intent.putExtra("tracking_unique_id", trackingUniqueId)
            intent.putExtra(RegisterFrom::class.java.name, from)
            return intent
        }
    }

    /**
     * Lazy, so the first access (assigning mViewModel in onCreate) is what inflates the layout and
     * sets it as the content view.
     */
    private val binding: ActivityTwitterOauthBinding by lazy {
        DataBindingUtil.setContentView<ActivityTwitterOauthBinding>(
            this,
            R.layout.activity_twitter_oauth
        )
    }
    private val presenter: TwitterOAuthPresenter by lazy {
        TwitterOAuthPresenterImpl(
            this,
            viewModel,
            AuthRepositoryImpl(this),
            CurrentUserRepositoryImpl(this),
            SessionsRepositoryImpl(this)
        )
    }
    private val viewModel: TwitterOAuthViewModel by lazy {
        ViewModelProvider(this).get(TwitterOAuthViewModel::class.java)
    }
    /**
     * A single client holds the OAuth state for both token calls. Because it is nullable, the ?.
     * calls below turn a missing client into a null token for the callback.
     */
    private val twitterClient: Twitter? by lazy {
        TwitterFactory().instance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        val tracker = EventTracker(this)
        val trackingUniqueId = intent.getStringExtra("tracking_unique_id")
        val from: RegisterFrom? = intent?.let {
            val name = RegisterFrom::class.java.name
            // API 33 and newer use the typed overload. Older versions cast with as?, so a missing
            // or mismatched extra becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra(name, RegisterFrom::class.java)
            } else {
                it.getSerializableExtra(name) as? RegisterFrom
            }
        }
        val modeName = SocialLoginMode::class.java.name
        // When the mode extra is absent or of another type, the flow falls back to REGISTER.
        val mode = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(modeName, SocialLoginMode::class.java)
        } else {
            intent.getSerializableExtra(modeName) as? SocialLoginMode
        }) ?: SocialLoginMode.REGISTER
        presenter.init(
            tracker,
            trackingUniqueId,
            from,
            mode,
            getString(R.string.oauth_callback_scheme)
        )
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onDestroy() {
        // The presenter is released before the binding is unbound, while views and the view model
        // are still attached.
        presenter.release()
        binding.unbind()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would still return the launch intent, and onResume would
        // never see the callback URI.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first launch, when the launch intent's data is usually null.
        presenter.onScreenResumed(intent?.data)
    }

    override fun showAuthError(onRetry: () -> Unit) {
        // Below STARTED the dialog is skipped entirely, so onRetry is never offered for that
        // error.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AlertDialogExecutor.showDialogWithRes(
                this,
                false,
                R.string.twitter_oauth_error,
                AlertDialogExecutor.PositiveAlertDialogExecutable { onRetry() })
        }
    }

    override fun showMFAVerifyError(error: Throwable, onRetry: () -> Unit) {
        val message = MessageGenerator(this).getErrorMessage(R.string.mfa_login_error, error)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AlertDialogExecutor.showDialogWithMessage(
                this,
                false,
                message,
                AlertDialogExecutor.PositiveAlertDialogExecutable { onRetry() })
        }
    }

    override fun fetchRequestToken(callbackUrl: String, callback: (RequestToken?) -> Unit) {
        lifecycleScope.launch(Dispatchers.Default) {
            val requestToken = try {
                // Clear any previous access token before requesting a new request token
                twitterClient?.setOAuthAccessToken(null)
                // Only IllegalStateException is turned into a null token. Any other exception is
                // not caught here.
                twitterClient?.getOAuthRequestToken(callbackUrl)
            } catch (e: IllegalStateException) {
                null
            }
            // The callback always runs on the main thread. If lifecycleScope is cancelled on
            // destroy first, it does not run at all.
            withContext(Dispatchers.Main) {
                callback(requestToken)
            }
        }
    }

    override fun fetchAccessToken(
        token: String,
        secret: String,
        verifier: String,
        callback: (AccessToken?) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.Default) {
            val oauthToken = try {
                // The request token is rebuilt from the token and secret the presenter kept. Any
                // exception, including a bad verifier, yields null.
                twitterClient?.getOAuthAccessToken(RequestToken(token, secret), verifier)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                callback(oauthToken)
            }
        }
    }
}
