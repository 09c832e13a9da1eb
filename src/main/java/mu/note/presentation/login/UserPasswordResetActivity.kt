/*
 * Password reset form. Each text change strips whitespace, validates the address and writes the
 * result to the view model, whose isSendEnabled and emailError drive the form. sendResetMail posts
 * the cleaned address held in the view model, not the raw field text. It then shows a confirmation
 * alert that closes the screen, or a snack bar on failure.
 */
package mu.note.presentation.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityUserPasswordResetBinding
import mu.note.net.NoteClient
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.validation.user.UserEmailValidation

// Sends the password reset mail to the address entered.
class UserPasswordResetActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityUserPasswordResetBinding>(this, R.layout.activity_user_password_reset)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(UserPasswordResetViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel.emailWatcher.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = s.toString().filterNot(Char::isWhitespace)
                val result = UserEmailValidation.validateEmail(email, null)
                // This cleaned value is what sendResetMail sends.
                viewModel.email.value = email
                viewModel.isSendEnabled.value = result.isValid
                // The error clears as soon as the address validates.
                viewModel.emailError.value = if (result.isValid) null else result.errorMessage
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        viewModel.onSendClick.value = View.OnClickListener { sendResetMail() }
    }

    private fun sendResetMail() {
        // Ignores taps while a request runs, so one tap sends one mail.
        if (viewModel.isLoading.value == true) return
        viewModel.isLoading.value = true
        lifecycleScope.launch {
            try {
                // The lines after this run only if the request returned without throwing.
                NoteClient.builder(this@UserPasswordResetActivity).resetUserPassword(viewModel.email.value)
                viewModel.isLoading.value = false
                // finish is handed to the alert, so the screen closes from its callback rather
                // than immediately.
                AlertDialogExecutor.showAlert(this@UserPasswordResetActivity, getString(R.string.password_reset_mail_sent)) {
                    finish()
                }
            } catch (e: Throwable) {
                viewModel.isLoading.value = false
                // No snack bar appears when describeError returns null.
                MessageGenerator(this@UserPasswordResetActivity).describeError(e)?.let { SnackBarExecutor.show(binding.root, it) }
            }
        }
    }

    /**
     * The toolbar's up arrow just closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
