/*
 * Turns a Google sign-in result into an app session. onCreate sets the loading flag, builds the
 * client from the remotely configured id and launches it. The result callback reads the id token,
 * and a coroutine posts it to the server. The screen closes on every path once sign-in returns,
 * and the loading flag drops when the server answers.
 */
package mu.note.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityGoogleOauthBinding
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.model.login.RegisterFrom
import mu.note.model.login.SocialLoginMode
import mu.note.model.launch.LaunchFrom
import mu.note.net.NoteClient
import mu.note.presentation.home.HomeActivity
import mu.note.service.AccountService
import mu.note.util.SocialConfiguration

// Log in or sign up with a Google account: the Google sign-in screen, then the account's token to the server.
class GoogleOAuthActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityGoogleOauthBinding>(this, R.layout.activity_google_oauth)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(GoogleOAuthViewModel::class.java) }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val idToken = runCatching { GoogleSignIn.getSignedInAccountFromIntent(result.data).result?.idToken }.getOrNull()
        // Any failure reading the signed-in account leaves the token null, so the screen just
        // closes.
        if (idToken == null) {
            finish()
            return@registerForActivityResult
        }
        lifecycleScope.launch {
            // A network or server error becomes a null response and falls through to finish.
            val response = runCatching {
                NoteClient.builder(this@GoogleOAuthActivity).postAppSocialCallback(PROVIDER, idToken).data
            }.getOrNull()
            val accessToken = response?.accessToken
            viewModel.loading.value = false
            @Suppress("DEPRECATION")
            val registerFrom = intent.getSerializableExtra(RegisterFrom::class.java.name) as? RegisterFrom
            // A non-empty access token wins over the sign-up branch; missing expiry or refresh
            // values are stored as empty strings.
            if (!accessToken.isNullOrEmpty()) {
                AccountService.registerAccessToken(accessToken, response.expiresIn.orEmpty(), response.refreshToken.orEmpty())
                startActivity(HomeActivity.createIntent(this@GoogleOAuthActivity, LaunchFrom.INTERNAL, registerFrom))
            } else if (response?.status == "sign_up" && response.socialRegisterKey != null) { // a new user picks a note ID
                startActivity(SocialNoteIdSettingsActivity.createIntent(this@GoogleOAuthActivity, PROVIDER, response.socialRegisterKey, registerFrom))
            }
            // Reached after either branch, and also after a response that matches neither, such as
            // a null one.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.loading.value = true
        // A missing configured id is passed as an empty string; a null client ends the screen
        // before anything is launched.
        val client = SocialConfiguration.getGoogleSignInClient(RemoteConfigLocalDataSourceImpl.googleClientId.orEmpty())
        if (client == null) {
            finish()
            return
        }
        signInLauncher.launch(client.signInIntent)
    }

    companion object {
        private const val PROVIDER = "google"

        fun createIntent(
            context: Context,
            socialLoginMode: SocialLoginMode,
            trackingUniqueId: String?,
            registerFrom: RegisterFrom?,
        ): Intent {
            // The result callback reads registerFrom back under this same class-name key.
            return Intent(context, GoogleOAuthActivity::class.java).apply {
                putExtra(SocialLoginMode::class.java.name, socialLoginMode)
                putExtra("tracking_unique_id", trackingUniqueId)
                putExtra(RegisterFrom::class.java.name, registerFrom)
            }
        }
    }
}
