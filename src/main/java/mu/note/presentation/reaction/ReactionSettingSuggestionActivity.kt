/*
 * Lets the reader type a message and pick an own image. The presenter keeps the typed text, and
 * when the image picker returns a URI the activity finishes with that URI and the message as its
 * result.
 */
package mu.note.presentation.reaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityReactionSettingSuggestionBinding

// Suggests a reaction message and an own image: the picked image and the message are the result.
class ReactionSettingSuggestionActivity : AppCompatActivity() {

    val binding: ActivityReactionSettingSuggestionBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_reaction_setting_suggestion)
    }

    val viewModel by lazy { ViewModelProvider(this).get(ReactionSettingSuggestionViewModel::class.java) }

    val presenter by lazy { ReactionSettingSuggestionPresenterImpl(this, viewModel) }

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before it starts.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            setResult(Activity.RESULT_OK, Intent().setData(uri).putExtra("message", presenter.message))
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Sets up the message watcher and the own-image link listener.
        presenter.init()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
