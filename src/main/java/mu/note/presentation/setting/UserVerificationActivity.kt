/*
 * Password re-entry screen that binds UserVerificationViewModel to its layout as vm and sets up
 * the toolbar with an up arrow. UserVerificationPresenterImpl wires the input watcher and the
 * click listeners. The verification closure finishes this activity once the server accepts the
 * password.
 */
package mu.note.presentation.setting

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityUserVerificationBinding
import mu.note.repository.UsersRepositoryImpl
import mu.note.util.MessageGenerator

class UserVerificationActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityUserVerificationBinding>(this, R.layout.activity_user_verification)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(UserVerificationViewModel::class.java) }

    private val presenter by lazy { UserVerificationPresenterImpl(this, viewModel, UsersRepositoryImpl(this), MessageGenerator(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.init()
    }

    /**
     * Does nothing if the input method service is unavailable.
     */
    fun hideKeyboard() {
        getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * The up arrow just finishes, returning to the screen that opened this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
