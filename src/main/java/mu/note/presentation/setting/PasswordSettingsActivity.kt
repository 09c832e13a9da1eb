/*
 * Screen for setting a password on an account that has a temporary one. It binds the layout, then
 * hands the presenter the intent to open afterwards, read from its own extras.
 */
package mu.note.presentation.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityPasswordSettingsBinding
import mu.note.repository.UserSettingRepositoryImpl
import mu.note.util.MessageGenerator

class PasswordSettingsActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPasswordSettingsBinding>(this, R.layout.activity_password_settings)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(PasswordSettingsViewModel::class.java) }

    private val presenter by lazy { PasswordSettingsPresenterImpl(this, viewModel, UserSettingRepositoryImpl(this), MessageGenerator(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // getParcelableExtra with only a key is deprecated on newer Android, and this annotation
        // silences the warning. If the extra is absent, null is passed and no next screen opens.
        @Suppress("DEPRECATION")
        presenter.init(intent.getParcelableExtra(EXTRA_NEXT_INTENT))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_NEXT_INTENT = "EXTRA_NEXT_INTENT"

        /**
         * nextIntent may be null. It is stored under EXTRA_NEXT_INTENT and read back in onCreate.
         */
        fun createIntent(context: Context, nextIntent: Intent?): Intent =
            Intent(context, PasswordSettingsActivity::class.java).putExtra(EXTRA_NEXT_INTENT, nextIntent)

        /**
         * Builds the same intent as createIntent.
         */
        fun newIntent(context: Context, nextIntent: Intent?): Intent = createIntent(context, nextIntent)
    }
}
