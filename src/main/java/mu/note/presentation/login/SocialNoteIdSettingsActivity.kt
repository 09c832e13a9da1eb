/*
 * Lets a user coming from X or Google sign-in pick a note ID. onCreate puts a text watcher and a
 * save listener into the view model, and the save tap calls signUp. signUp sends the ID with the
 * provider and registration key that createIntent stored in the intent. It then stores the
 * returned tokens through AccountService and replaces this screen with home. The view model's
 * isLoading, isSaveEnabled and noteIdError carry all feedback to the layout.
 */
package mu.note.presentation.login

import android.content.Context
import android.content.Intent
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
import mu.note.databinding.ActivitySocialNoteIdSettingsBinding
import mu.note.model.launch.LaunchFrom
import mu.note.model.login.RegisterFrom
import mu.note.net.NoteClient
import mu.note.presentation.home.HomeActivity
import mu.note.service.AccountService
import mu.note.util.MessageGenerator

// After signing in with X or Google for an account no note user has: the note ID it signs up under, then home.
class SocialNoteIdSettingsActivity : AppCompatActivity() {
    /**
     * Lazy, so the first touch in onCreate both inflates the layout and makes it the content view.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySocialNoteIdSettingsBinding>(this, R.layout.activity_social_note_id_settings)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(SocialNoteIdSettingsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Makes the bindings re-evaluate now that the view model and lifecycle owner are set.
        binding.invalidateAll()
        setSupportActionBar(binding.toolbarBinding.toolbar)
        viewModel.noteIdWatcher.value = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only input keeps save disabled, and any edit clears the last
                // server error.
                viewModel.isSaveEnabled.value = !s.isNullOrBlank()
                viewModel.noteIdError.value = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        // Reads the field at tap time; a null text becomes an empty string and the request is
        // still sent.
        viewModel.saveClickListener.value = View.OnClickListener { signUp(binding.noteIdInput.text?.toString().orEmpty()) }
    }

    private fun signUp(noteId: String) {
        // Set before the request and cleared after it, whether it succeeded or failed.
        viewModel.isLoading.value = true
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed
            // first.
            val user = try {
                NoteClient.builder(this@SocialNoteIdSettingsActivity)
                    .signUpWithSocialService(noteId, intent.getStringExtra(EXTRA_PROVIDER).orEmpty(), intent.getStringExtra(EXTRA_KEY).orEmpty()).data
            } catch (e: Throwable) {
                // Any failure becomes the message under the field, and user becomes null so the
                // steps after the null check are skipped.
                viewModel.noteIdError.value = MessageGenerator(this@SocialNoteIdSettingsActivity).describeError(e)
                null
            }
            viewModel.isLoading.value = false
            // A response whose data is null also stops here, with no error shown.
            user ?: return@launch
            // Token fields missing from the reply are stored as empty strings.
            AccountService.registerAccessToken(user.accessToken.orEmpty(), user.expiresIn.orEmpty(), user.refreshToken.orEmpty())
            // as? yields null when the extra is absent, and that null is passed on to
            // HomeActivity.createIntent.
            @Suppress("DEPRECATION")
            val registerFrom = intent.getSerializableExtra(RegisterFrom::class.java.name) as? RegisterFrom
            startActivity(HomeActivity.createIntent(this@SocialNoteIdSettingsActivity, LaunchFrom.INTERNAL, registerFrom))
            // Finishing takes this screen off the back stack, so back from home does not return to
            // it.
            finish()
        }
    }

    companion object {
        private const val EXTRA_PROVIDER = "provider"
        private const val EXTRA_KEY = "social_register_key"

        /**
         * provider and socialRegisterKey are the values signUp reads back; registerFrom is keyed
         * by its class name and may be null.
         */
        fun createIntent(context: Context, provider: String, socialRegisterKey: String, registerFrom: RegisterFrom?): Intent =
            Intent(context, SocialNoteIdSettingsActivity::class.java)
                .putExtra(EXTRA_PROVIDER, provider)
                .putExtra(EXTRA_KEY, socialRegisterKey)
                .putExtra(RegisterFrom::class.java.name, registerFrom)
    }
}
