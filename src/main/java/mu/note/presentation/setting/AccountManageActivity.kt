/*
 * Runs the account management screen from a data-bound layout driven by AccountManageViewModel.
 * AccountManagePresenterImpl does the work through the current-user, user-setting and OAuth
 * repositories. onCreate gives the presenter an event tracker; the presenter is refreshed on every
 * restart and destroyed with the activity, and it reports errors back through showError as a snack
 * bar.
 */
package mu.note.presentation.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityAccountManageBinding
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.OAuthRepositoryImpl
import mu.note.repository.UserSettingRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class AccountManageActivity : AppCompatActivity(), AccountManageView {
    /**
     * The first access calls setContentView, and onCreate makes that access right after
     * super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityAccountManageBinding>(this, R.layout.activity_account_manage)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(AccountManageViewModel::class.java) }

    /**
     * Built on first use with this activity as its view, so the presenter's errors come back
     * through showError below.
     */
    private val presenter: AccountManagePresenter by lazy {
        AccountManagePresenterImpl(
            this,
            viewModel,
            CurrentUserRepositoryImpl(this),
            UserSettingRepositoryImpl(this),
            OAuthRepositoryImpl(this),
            MessageGenerator(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        presenter.init(EventTracker(this))
        // The linked Google account's address.
        viewModel.googleEmailAddress.observe(this) { binding.mailAccountText.text = it }
    }

    // Back from linking an account: show what is linked now.
    override fun onRestart() {
        super.onRestart()
        (presenter as AccountManagePresenterImpl).refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, once per activity instance.
        presenter.destroy()
    }

    override fun showError(message: String) {
        SnackBarExecutor.show(binding.root, message)
    }
}
