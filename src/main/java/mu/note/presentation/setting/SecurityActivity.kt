/*
 * Security settings screen that binds SecurityViewModel to its layout and sets up the toolbar with
 * an up arrow. SecurityPresenterImpl installs the toggle listener once and reloads the two-factor
 * status each time the screen resumes.
 */
package mu.note.presentation.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivitySecurityBinding
import mu.note.repository.AuthRepositoryImpl
import mu.note.util.MessageGenerator

class SecurityActivity : AppCompatActivity() {
    /**
     * Internal so that the presenter can show snackbars on its root view.
     */
    internal val binding by lazy {
        DataBindingUtil.setContentView<ActivitySecurityBinding>(this, R.layout.activity_security)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(SecurityViewModel::class.java) }

    private val presenter by lazy { SecurityPresenterImpl(this, viewModel, AuthRepositoryImpl(this), MessageGenerator(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.init()
    }

    override fun onResume() {
        super.onResume()
        // Runs at every resume, so the toggle shows the server's status again after the user
        // returns from the SMS setting screen.
        presenter.refresh()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
