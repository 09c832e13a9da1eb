/*
 * Screen where the user types the SMS code, either for a two-factor login or to confirm a phone
 * number. An intent from one of the createIntent overloads carries either a User or a CountryCode
 * with a phone number. onCreate reads these extras and hands them, with an EventTracker, to the
 * presenter. The presenter shares the SMSVerificationViewModel with the layout and calls back
 * through SMSVerificationView, which shows errors as a snackbar or an alert dialog.
 */
package mu.note.presentation.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivitySmsVerificationBinding
import mu.note.model.creator.User
import mu.note.model.mfa.CountryCode
import mu.note.repository.AuthRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class SMSVerificationActivity : AppCompatActivity(), SMSVerificationView {
    /**
     * The first access, in onCreate, inflates the layout and sets it as the content view; every
     * later access returns the same binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySmsVerificationBinding>(this, R.layout.activity_sms_verification)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(SMSVerificationViewModel::class.java) }

    /**
     * Built on first use from this activity as the view, the shared ViewModel, and a repository
     * and message generator made with this context.
     */
    val presenter: SMSVerificationPresenter by lazy {
        SMSVerificationPresenterImpl(this, viewModel, AuthRepositoryImpl(this), MessageGenerator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Lets the layout's LiveData bindings follow this activity's lifecycle, so values the
        // presenter sets on the ViewModel reach the views.
        binding.lifecycleOwner = this
        // An extra that is absent or of another type arrives as null: an intent from the first
        // createIntent has no country code or phone number, and one from the second has no user.
        // getSerializableExtra is deprecated on newer platform versions, hence the suppression.
        @Suppress("DEPRECATION")
        presenter.init(
            EventTracker(this),
            intent.getSerializableExtra(User::class.java.name) as? User,
            intent.getSerializableExtra(CountryCode::class.java.name) as? CountryCode,
            intent.getStringExtra(EXTRA_PHONE_NUMBER),
        )
    }

    fun onSubmit() {
        SMSVerificationClickListener(presenter as SMSVerificationPresenterImpl, 0).onClick(binding.root)
    }

    /**
     * Does nothing if the input method service is unavailable.
     */
    fun hideKeyboard() {
        getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun showErrorMessage(messageId: Int) {
        SnackBarExecutor.show(binding.root, getString(messageId))
    }

    /**
     * Shows the same snackbar as showErrorMessage, but it is not part of SMSVerificationView.
     */
    fun showMessage(messageId: Int) {
        SnackBarExecutor.show(binding.root, getString(messageId))
    }

    override fun showAlertError(message: String) {
        // A dialog is shown only while the activity is at least started; a message that arrives
        // while it is stopped is dropped.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AlertDialogExecutor.show(this, true, message, null)
        }
    }

    companion object {
        /**
         * Key of the phone number extra; the user and country code extras are keyed by their class
         * names.
         */
        private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"

        // Two-factor login of the user who just signed in.
        fun createIntent(context: Context, user: User): Intent =
            Intent(context, SMSVerificationActivity::class.java).putExtra(User::class.java.name, user)

        // Verification of the phone number the SMS code was sent to.
        fun createIntent(context: Context, countryCode: CountryCode, phoneNumber: String): Intent =
            Intent(context, SMSVerificationActivity::class.java)
                .putExtra(CountryCode::class.java.name, countryCode)
                .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
    }
}
