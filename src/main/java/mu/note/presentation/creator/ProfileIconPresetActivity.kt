/*
 * Lets the user choose a profile icon from a grid of presets, which ProfileIconPresetPresenterImpl
 * loads, or from an image cropped square. The send item returns the choice as a RESULT_OK intent
 * and prefers a selected preset over the cropped image's URI.
 */
package mu.note.presentation.creator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.firebase.components.DispatchingCallback
import mu.note.R
import mu.note.databinding.ActivityProfileIconPresetBinding
import mu.note.model.creator.ProfileIconPreset
import mu.note.tracking.EventTracker

// Choose the profile icon: one of the presets, or a picture of one's own, cropped square.
class ProfileIconPresetActivity : AppCompatActivity() {

    val binding: ActivityProfileIconPresetBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_profile_icon_preset)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ProfileIconPresetViewModel::class.java)
    }

    /**
     * Gets the activity itself as its view, which it also uses as the context for the network
     * client.
     */
    val presenter: ProfileIconPresetPresenterImpl by lazy { ProfileIconPresetPresenterImpl(this, viewModel) }

    /**
     * Null until onCreateOptionsMenu runs.
     */
    var saveMenuItem: MenuItem? = null

    /**
     * Registered as a field, since registerForActivityResult must be called before the activity is
     * started; the crop result goes to DispatchingCallback.onActivityResult.
     */
    val cropImageLauncher = registerForActivityResult(CropImageContract(), DispatchingCallback(this, 18)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Presets are laid out four to a row.
        binding.presetList.layoutManager = GridLayoutManager(this, 4)
        presenter.eventTracker = EventTracker(this)
        // When the extra is absent, the presenter gets null as the current icon path.
        presenter.init(intent.getStringExtra("EXTRA_CURRENT_PROFILE_URL"))
    }

    // The picker row: pick a picture and crop it square.
    fun pickImage() {
        cropImageLauncher.launch(CropImageContractOptions(null, CropImageOptions()).also {
            it.cropImageOptions.fixAspectRatio = true
            it.cropImageOptions.aspectRatioX = 1
            it.cropImageOptions.aspectRatioY = 1
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        saveMenuItem = menu.findItem(R.id.action_send)
        // Enabled from canSubmit only at the moment the menu is created.
        saveMenuItem?.isEnabled = presenter.canSubmit()
        return true
    }

    // Hands the choice back to the profile screen (ProfileManageResultCallback).
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_send -> {
                val data = Intent()
                val preset = viewModel.selectedPreset.value
                // A preset wins when both are set; with neither, the image extra is put with a
                // null value.
                if (preset != null) data.putExtra(ProfileIconPreset::class.java.name, preset)
                else data.putExtra("CROPPED_PROFILE_IMAGE_URL", presenter.selectedImageUri?.toString())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
