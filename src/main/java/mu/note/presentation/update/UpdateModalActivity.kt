/*
 * Reads the update entity from the intent and closes at once if it is absent. Otherwise it puts
 * the entity and two listeners into the bound view model: close just finishes, while the action
 * first opens the entity's note when it has a key and then finishes. The banner image loads only
 * when a URL is given.
 */
package mu.note.presentation.update

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityUpdateModalBinding
import mu.note.model.update.UpdateModalEntity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.util.GlideUtil

// The "what's new" modal after an update: its button opens the note that tells about it.
class UpdateModalActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityUpdateModalBinding>(this, R.layout.activity_update_modal)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(UpdateModalViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        // The extra is keyed by the entity's class name.
        val name = UpdateModalEntity::class.java.name
        // API 33 and later use the typed lookup. Older releases use the deprecated lookup with a
        // safe cast, so a value of another type reads as null.
        val entity = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(name, UpdateModalEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(name) as? UpdateModalEntity
        } ?: run {
            finish()
            // Returning here skips all setup, so the view model stays empty.
            return
        }
        viewModel.entity.value = entity
        viewModel.closeListener.value = View.OnClickListener { finish() }
        viewModel.actionListener.value = View.OnClickListener {
            entity.noteKey?.let { startActivity(NoteDetailActivity.createIntent(this, it, null, "update_modal")) }
            finish()
        }
        // When getRequestManager returns null, no image is loaded.
        entity.imageUrl?.let { GlideUtil.getRequestManager(this)?.load(it)?.into(binding.bannerImage) }
    }
}
