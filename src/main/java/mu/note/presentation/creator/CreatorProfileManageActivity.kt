/*
 * Screen where the creator edits their profile. The binding, view model and presenter are built
 * lazily and first touched in onCreate. onCreate wires the image taps and the action button to
 * ProfileManageClickListener. It binds both text fields and the follower-count switch both ways to
 * CreatorProfileManageViewModel, then calls presenter.init last. Picked and cropped images come
 * back through two result launchers, and the wallpaper menu either starts a crop or clears the
 * wallpaper in the view model.
 */
package mu.note.presentation.creator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import mu.note.R
import mu.note.databinding.ActivityCreatorProfileManageBinding
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.ImagesRepositoryImpl
import mu.note.repository.UserSettingRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// The creator edits their own profile: header image, icon, name, text, links and menus.
class CreatorProfileManageActivity : AppCompatActivity(), CreatorProfileManageView {

    /**
     * First access calls setContentView, so onCreate's first use of binding is what puts the
     * layout on screen.
     */
    val binding: ActivityCreatorProfileManageBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_creator_profile_manage)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(CreatorProfileManageViewModel::class.java)
    }

    /**
     * Gets this activity both as its view and as the context of each repository and of the message
     * generator.
     */
    val presenter: CreatorProfileManagePresenter by lazy {
        CreatorProfileManagePresenterImpl(this, viewModel, CreatorsRepositoryImpl(this), CurrentUserRepositoryImpl(this),
            ImagesRepositoryImpl(this), UserSettingRepositoryImpl(this), MessageGenerator(this))
    }

    // The icon picked on the preset screen (or cropped there).
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileManageResultCallback(this, 0)::onActivityResult)

    /**
     * Like pickImageLauncher, this is registered while the activity is constructed, since
     * registerForActivityResult must be called before the activity is started.
     */
    val wallpaperCropLauncher = registerForActivityResult(CropImageContract(), ProfileManageResultCallback(this, 1)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // eventTracker is set on the concrete presenter before init runs at the end of onCreate,
        // so init already has it.
        val impl = presenter as CreatorProfileManagePresenterImpl
        impl.eventTracker = EventTracker(this)
        binding.firstImage.setOnClickListener(ProfileManageClickListener(impl, 0))
        binding.secondImage.setOnClickListener(ProfileManageClickListener(impl, 1))
        binding.actionButton.setOnClickListener(ProfileManageClickListener(impl, 2))
        binding.thirdImage.setOnClickListener(ProfileManageClickListener(impl, 3))
        bindText(binding.firstTextInput, viewModel.nickname)
        bindText(binding.secondTextInput, viewModel.profile)
        // A tap writes the view model, whose observer sets isChecked to the value it already has;
        // that does not fire the change listener again, so the loop ends.
        viewModel.creatorFollowNumberDisplayed.observe(this) { binding.firstSwitch.isChecked = it }
        binding.firstSwitch.setOnCheckedChangeListener { _, checked -> viewModel.creatorFollowNumberDisplayed.value = checked }
        presenter.init()
    }

    // The field shows the loaded value and writes what is typed back to the view model.
    private fun bindText(input: EditText, data: MutableLiveData<String>) {
        // The equality check ends the loop in which setText fires doAfterTextChanged, which writes
        // the same string back and notifies this observer again; it also keeps setText from moving
        // the cursor while the user types.
        data.observe(this) { if (input.text.toString() != it) input.setText(it) }
        input.doAfterTextChanged { data.value = it?.toString() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showSnackBar(text: String?) = SnackBarExecutor.show(binding.root, text)

    fun hideKeyboard() {
        // Does nothing when the service is unavailable or the focused view is not an EditText.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val focused = currentFocus
        if (focused is EditText) {
            imm.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            focused.clearFocus()
        }
    }

    // R.array.wallpaper_image_select: 0 change the image, 1 delete it.
    fun onWallpaperMenuSelected(position: Int) {
        // Any position other than 0 takes the delete branch.
        if (position == 0) {
            // setUpWallpaperCropOptions adjusts the options before launch; the result goes to the
            // callback registered on wallpaperCropLauncher.
            wallpaperCropLauncher.launch(CropImageContractOptions(null, CropImageOptions()).also { setUpWallpaperCropOptions(it) })
        } else {
            // Deleting only marks wallpaperDeleting and clears both the saved and the temporary
            // URL; no request is made here.
            viewModel.wallpaperDeleting.value = true
            viewModel.wallpaperImageUrl.value = null
            viewModel.tmpWallpaperImageUrl.value = null
        }
    }

    // The header is cropped to the creator page's landscape shape.
    fun setUpWallpaperCropOptions(options: CropImageContractOptions) {
        // With a fixed 1280:670 ratio, a crop 1280 px wide is 670 px tall, and one 640 px wide is
        // 335 px tall.
        options.cropImageOptions.fixAspectRatio = true
        options.cropImageOptions.aspectRatioX = 1280
        options.cropImageOptions.aspectRatioY = 670
    }

    companion object {
        /**
         * Carries no extras; onCreate reads nothing from the intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, CreatorProfileManageActivity::class.java)
    }
}
