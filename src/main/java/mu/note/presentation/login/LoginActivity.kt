/*
 * Hosts the login form. onCreate binds LoginViewModel and starts LoginPresenterImpl with an event
 * tracker, a credentials manager, and the tracking id and registration source from the intent.
 * onDestroy tears the presenter down. The activity itself only disables submit on showProgress and
 * shows errors in a snackbar.
 */
package mu.note.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityLoginBinding
import mu.note.model.login.RegisterFrom
import mu.note.repository.AuthRepositoryImpl
import mu.note.repository.SessionsRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SecureCredentialsManager
import mu.note.util.SnackBarExecutor

// Log in with a note ID or mail address and password, or with X or Google.
class LoginActivity : AppCompatActivity(), LoginView {
    /**
     * Lazy, so the first access in onCreate sets the content view.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    private val presenter: LoginPresenter by lazy {
        // Built on first use with repositories and a message generator tied to this activity.
        LoginPresenterImpl(this, viewModel, AuthRepositoryImpl(this), SessionsRepositoryImpl(this), MessageGenerator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching binding first sets the content view, then ties LiveData updates to this
        // activity's lifecycle.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        @Suppress("DEPRECATION")
        val registerFrom = intent.getSerializableExtra(RegisterFrom::class.java.name) as? RegisterFrom
        presenter.init(
            EventTracker(this),
            SecureCredentialsManager(this),
            intent.getStringExtra(EXTRA_TRACKING_UNIQUE_ID),
            registerFrom,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun showProgress() {
        binding.submitButton.isEnabled = false
    }

    fun showError(message: String?) {
        // A null message shows nothing.
        message ?: return
        SnackBarExecutor.show(binding.root, message)
    }

    companion object {
        private const val EXTRA_TRACKING_UNIQUE_ID = "EXTRA_TRACKING_UNIQUE_ID"

        /**
         * onCreate reads both extras back under these keys; newIntent is the same builder under
         * another name.
         */
        fun createIntent(context: Context, trackingUniqueId: String?, registerFrom: RegisterFrom?): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(EXTRA_TRACKING_UNIQUE_ID, trackingUniqueId)
                putExtra(RegisterFrom::class.java.name, registerFrom)
            }
        }

        fun newIntent(context: Context, trackingUniqueId: String?, registerFrom: RegisterFrom?): Intent =
            createIntent(context, trackingUniqueId, registerFrom)
    }
}
