/*
 * Phone number entry for SMS two-factor login. The presenter loads the country codes and handles
 * the send. This activity fills the spinner, shows errors as a snackbar, and closes when the relay
 * reports a completed verification.
 */
package mu.note.presentation.setting

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import mu.note.R
import mu.note.databinding.ActivitySmsSettingBinding
import mu.note.model.mfa.CountryCode
import mu.note.notification.GlobalRelay
import mu.note.repository.AuthRepositoryImpl
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class SMSSettingActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySmsSettingBinding>(this, R.layout.activity_sms_setting)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(SMSSettingViewModel::class.java) }

    private val presenter by lazy { SMSSettingPresenterImpl(this, viewModel, AuthRepositoryImpl(this), MessageGenerator(this)) }

    /**
     * Subscription to the verification relay. It is disposed in onDestroy so a finished activity
     * is no longer called.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.init()
        // the number is verified: back to the security screen
        disposable = GlobalRelay.smsVerificationCompleted.subscribe { finish() }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    fun showCountryCodes(codes: List<CountryCode>) {
        // Labels follow the list order, so spinner position n is codes[n]. A code named Japan with
        // 81 reads "Japan (+81)".
        binding.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, codes.map { "${it.name} (+${it.code})" })
    }

    fun onSubmit() {
        presenter.onSmsSettingClicked()
    }

    fun showError(message: String?) {
        // A null message shows nothing.
        message ?: return
        SnackBarExecutor.show(binding.root, message)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
