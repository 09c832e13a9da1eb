/*
 * Hosts the screen where the user picks signing up or logging in. onCreate binds
 * SignupOrLoginViewModel, shows a toolbar with an up button, and starts SignupOrLoginPresenterImpl
 * with the registration source from the intent.
 */
package mu.note.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import mu.note.R
import mu.note.databinding.ActivitySignupOrLoginBinding
import mu.note.model.login.RegisterFrom
import mu.note.tracking.EventTracker

class SignupOrLoginActivity : AppCompatActivity() {
    /**
     * Not private, because the presenter sets the two social icons' visibility on it directly.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivitySignupOrLoginBinding>(this, R.layout.activity_signup_or_login)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(SignupOrLoginViewModel::class.java) }

    private val presenter by lazy { SignupOrLoginPresenterImpl(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        @Suppress("DEPRECATION")
        val registerFrom = intent.getSerializableExtra(RegisterFrom::class.java.name) as? RegisterFrom
        // One id ties together the events of this sign-up or login.
        presenter.init(EventTracker(this), UUID.randomUUID().toString(), registerFrom)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen and returns to whatever opened it.
        finish()
        return true
    }

    companion object {
        /**
         * Only registerFrom travels in the intent; onCreate makes the tracking id, so each
         * creation, recreation included, gets a new one.
         */
        fun createIntent(context: Context, registerFrom: RegisterFrom?): Intent {
            return Intent(context, SignupOrLoginActivity::class.java).apply {
                putExtra(RegisterFrom::class.java.name, registerFrom)
            }
        }

        /**
         * The same builder under another name.
         */
        fun newIntent(context: Context, registerFrom: RegisterFrom?): Intent = createIntent(context, registerFrom)
    }
}
