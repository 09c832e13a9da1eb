/*
 * Binds the two-factor confirmation layout to its view model and gives its action button a click
 * listener built on the presenter.
 */
package mu.note.presentation.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivitySmsAuthorizationBinding
import mu.note.presentation.magazine.fragment.ClickActionListener

// Shown once the phone number is verified: two-factor login is now on.
class SMSAuthorizationActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySmsAuthorizationBinding>(this, R.layout.activity_sms_authorization)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(SMSAuthorizationViewModel::class.java) }

    private val presenter by lazy { SMSAuthorizationPresenterImpl(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBinding.toolbar)
        // The listener is stored in LiveData after the lifecycle owner is set, so the bound button
        // picks it up.
        viewModel.addPressed.value = ClickActionListener(presenter, 19)
    }
}
