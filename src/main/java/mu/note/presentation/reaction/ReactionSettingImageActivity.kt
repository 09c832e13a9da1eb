/*
 * Lists a reaction kind's preset images for picking. onCreate binds the view model, sets the
 * toolbar with an up arrow, and starts the presenter with the kind from the intent.
 */
package mu.note.presentation.reaction

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityReactionSettingImageBinding
import mu.note.model.reaction.ReactionKind

// Choose a preset reaction image; the chosen ReactionPreset is the result.
class ReactionSettingImageActivity : AppCompatActivity() {

    val binding: ActivityReactionSettingImageBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_reaction_setting_image)
    }

    val viewModel by lazy { ViewModelProvider(this).get(ReactionSettingImageViewModel::class.java) }

    val presenter by lazy { ReactionSettingImagePresenterImpl(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The kind comes from the extra named after ReactionKind's class; without one, NOTE_LIKE
        // is used.
        presenter.init(intent.getSerializableExtra(ReactionKind::class.java.name) as ReactionKind? ?: ReactionKind.NOTE_LIKE)
    }

    /**
     * Up closes the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
