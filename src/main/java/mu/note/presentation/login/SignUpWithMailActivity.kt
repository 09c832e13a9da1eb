/*
 * Hosts the mail sign-up form. onCreate binds SignUpWithMailViewModel and starts
 * SignUpWithMailPresenterImpl with a tracker, a credentials manager, and the tracking id and
 * registration source from the intent. The activity offers two services to the presenter side:
 * hiding the soft keyboard and showing errors in a snackbar.
 */
package mu.note.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivitySignupWithMailBinding
import mu.note.model.login.RegisterFrom
import mu.note.repository.SessionsRepositoryImpl
import mu.note.repository.UsersRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SecureCredentialsManager
import mu.note.util.SnackBarExecutor

// Sign up with a note ID, a mail address and a password.
class SignUpWithMailActivity : AppCompatActivity(), SignUpWithMailView {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySignupWithMailBinding>(this, R.layout.activity_signup_with_mail)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(SignUpWithMailViewModel::class.java) }

    private val presenter: SignUpWithMailPresenter by lazy {
        // Repositories are built on this activity; the sign-up closure later reads this context
        // back out of the sessions repository to build its client.
        SignUpWithMailPresenterImpl(this, viewModel, UsersRepositoryImpl(this), SessionsRepositoryImpl(this), MessageGenerator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding sets the content view.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        @Suppress("DEPRECATION")
        val registerFrom = intent.getSerializableExtra(RegisterFrom::class.java.name) as? RegisterFrom
        presenter.init(EventTracker(this), SecureCredentialsManager(this), intent.getStringExtra(EXTRA_TRACKING_UNIQUE_ID), registerFrom)
    }

    fun hideKeyboard() {
        // Returns quietly when the input service is missing; the root view's window token names
        // the window whose keyboard is hidden.
        val manager = getSystemService(InputMethodManager::class.java) ?: return
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message ?: return
        SnackBarExecutor.show(binding.root, message)
    }

    companion object {
        private const val EXTRA_TRACKING_UNIQUE_ID = "EXTRA_TRACKING_UNIQUE_ID"

        /**
         * onCreate reads both extras back under these keys.
         */
        fun createIntent(context: Context, trackingUniqueId: String?, registerFrom: RegisterFrom?): Intent {
            return Intent(context, SignUpWithMailActivity::class.java).apply {
                putExtra(EXTRA_TRACKING_UNIQUE_ID, trackingUniqueId)
                putExtra(RegisterFrom::class.java.name, registerFrom)
            }
        }
    }
}
